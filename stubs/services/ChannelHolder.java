// Stand-in for a gRPC holder of a managed channel.
package services;

public class ChannelHolder {
    public Object channel;

    public ChannelHolder(Object channel) {
        this.channel = channel;
    }
}
