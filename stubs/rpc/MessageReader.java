// Stand-in for gRPC's MessageDeframer.
package rpc;

public class MessageReader {
    public long pendingDeliveries;
    public long delivered;
    public boolean closed;

    public boolean isClosed() {
        return closed;
    }

    // Delivers every requested message.
    public void deliver() {
        delivered += pendingDeliveries;
        pendingDeliveries = 0;
    }
}
