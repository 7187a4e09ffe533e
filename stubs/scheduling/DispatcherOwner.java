// Stand-in for a gRPC owner of a Rescheduler.
package scheduling;

import rpc.RetryTimer;

public class DispatcherOwner {
    public RetryTimer dispatcher;

    public DispatcherOwner(RetryTimer dispatcher) {
        this.dispatcher = dispatcher;
    }
}
