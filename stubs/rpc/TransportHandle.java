// Stand-in for gRPC's ManagedClientTransport.
package rpc;

import rpcapi.CallStatus;

public interface TransportHandle {
    void shutdown(CallStatus status);
}
