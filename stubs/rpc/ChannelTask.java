// Stand-in for gRPC InternalSubchannel's shutdown task.
package rpc;

import rpcapi.CallStatus;

public class ChannelTask implements Runnable {
    public final Object target;
    public final int kind;
    public final CallStatus status;

    public ChannelTask(ChannelLink target, int kind, CallStatus status) {
        this.target = target;
        this.kind = kind;
        this.status = status;
    }

    // Shuts the link's active transport down with the status.
    @Override
    public void run() {
        ChannelLink link = (ChannelLink) target;
        TransportHandle transport = link.activeTransport;
        link.activeTransport = null;
        if (transport != null) transport.shutdown(status);
    }
}
