// Stand-in for a gRPC task that flushes a stream.
package rpc;

public class StreamCloser {
    public interface Stream {
        void flush();
    }

    public Stream stream;

    public StreamCloser(Stream stream) {
        this.stream = stream;
    }
}
