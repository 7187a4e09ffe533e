// Stand-in for gRPC's InternalSubchannel.
package rpc;

import java.util.concurrent.Executor;

public class ChannelLink {
    public TransportHandle activeTransport;
    public Object pendingTransport;
    public Executor executor;
}
