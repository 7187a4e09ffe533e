// Stand-in for a gRPC ManagedChannelImpl task (resolver refresh).
package rpc;

public class IdleTask {
    public ManagedConnection connection;

    public IdleTask(ManagedConnection connection) {
        this.connection = connection;
    }
}
