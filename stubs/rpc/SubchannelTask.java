// Stand-in for a gRPC subchannel shutdown task.
package rpc;

public class SubchannelTask {
    public ChannelLink subchannel;

    public SubchannelTask(ChannelLink subchannel) {
        this.subchannel = subchannel;
    }
}
