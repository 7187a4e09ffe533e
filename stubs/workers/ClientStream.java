// Stand-in for gRPC-okhttp's client stream (method, GET flag and transport state).
package workers;

public class ClientStream {
    public final Method method;
    public final State state = new State();
    public boolean useGet;

    public ClientStream(String fullName) {
        this.method = new Method(fullName);
    }

    /**
     * Only the full name here, unlike gRPC's MethodDescriptor, which also carries the call type
     * and marshallers.
     */
    public static class Method {
        public final String fullName;

        public Method(String fullName) {
            this.fullName = fullName;
        }
    }

    public static class State {
        public final Object lock = new Object();
        public String path;
        public rpc.Metadata headers;
        public boolean started;
    }
}
