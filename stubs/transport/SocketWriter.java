// Stand-in for gRPC-okhttp's AsyncSink (buffered writer over a socket).
package transport;

import java.net.Socket;

import bytes.DataBuffer;
import bytes.DataSink;

public class SocketWriter {
    public DataSink sink;
    public DataBuffer buffer = new DataBuffer();
    public ErrorHandler errorHandler;
    public Socket socket;
}
