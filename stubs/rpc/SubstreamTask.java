// Stand-in for a gRPC RetriableStream task that commits a substream.
package rpc;

public class SubstreamTask {
    public static class Owner {
        public Object stream;
    }

    public Owner owner;
    public StreamAttempt substream;

    public SubstreamTask(Owner owner, StreamAttempt substream) {
        this.owner = owner;
        this.substream = substream;
    }
}
