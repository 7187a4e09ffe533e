// Stand-in for gRPC's Metadata.Key.
package rpcapi;

public class HeaderKey {
    public final String name;

    public HeaderKey(String name) {
        this.name = name;
    }
}
