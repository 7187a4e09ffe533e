// Stand-in for a gRPC task that starts a client call.
package rpc;

public class CallRunner {
    public interface Call {
        void start();
    }

    public Call call;

    public CallRunner(Call call) {
        this.call = call;
    }
}
