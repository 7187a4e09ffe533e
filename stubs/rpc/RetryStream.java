// Stand-in for gRPC's RetriableStream.
package rpc;

import rpcapi.HeaderKey;

public class RetryStream {
    public static final HeaderKey HEADER_KEY = new HeaderKey("grpc-previous-rpc-attempts");

    public interface Drainer {
        void drain();
    }

    public boolean cancelled;
    public Drainer drainer;
    public StreamAttempt committed;

    /**
     * Only records the first attempt here; gRPC's commit also returns a task that cancels the
     * other attempts.
     */
    public void commit(StreamAttempt attempt) {
        if (committed == null) committed = attempt;
    }
}
