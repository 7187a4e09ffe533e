// Stand-in for gRPC's DelayedClientTransport.
package rpc;

public class QueuedTransport {
    public Object picker;

    // Re-runs the pending streams with the new picker (null drops the picker).
    public void reprocess(Object picker) {
        this.picker = picker;
    }
}
