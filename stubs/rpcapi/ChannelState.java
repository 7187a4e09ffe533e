// Stand-in for gRPC's ConnectivityState.
package rpcapi;

public enum ChannelState {
    IDLE
}
