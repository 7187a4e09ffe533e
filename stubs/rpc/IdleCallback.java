// Stand-in for a gRPC ManagedChannelImpl callback (leave idle mode).
package rpc;

public class IdleCallback {
    public ManagedConnection connection;

    public IdleCallback(ManagedConnection connection) {
        this.connection = connection;
    }
}
