// Stand-in for gRPC-okhttp's stream start (records the headers and path on the transport state).
package workers;

import rpc.Metadata;

public class StreamSupport {
    public static void start(ClientStream.State state, Metadata headers, String path) {
        state.headers = headers;
        state.path = path;
        state.started = true;
    }
}
