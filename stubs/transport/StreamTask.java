// Stand-in for gRPC's AbstractStream transport state (delivers frames to a reader).
package transport;

import rpc.MessageReader;

public class StreamTask {
    public MessageReader reader;
    public Throwable failure;

    public StreamTask(MessageReader reader) {
        this.reader = reader;
    }

    public void onFailure(Throwable t) {
        failure = t;
    }
}
