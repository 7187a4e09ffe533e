// Stand-in for gRPC's Metadata (request headers).
package rpc;

import java.util.LinkedHashMap;
import java.util.Map;

public class Metadata {
    public final Map<String, String> headers = new LinkedHashMap<>();
}
