// Stand-in for gRPC RetriableStream's Substream.
package rpc;

public class StreamAttempt {
    public final int previousAttempts;

    public StreamAttempt(int previousAttempts) {
        this.previousAttempts = previousAttempts;
    }
}
