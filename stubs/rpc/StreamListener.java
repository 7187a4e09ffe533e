// Stand-in for gRPC's ClientStreamListener.
package rpc;

public interface StreamListener {
    void onReady();
}
