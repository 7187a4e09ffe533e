// Stand-in for gRPC's Status.
package rpcapi;

public class CallStatus {
    public static final CallStatus CLOSED = new CallStatus(14, null);

    public final int code;
    public final String description;

    public CallStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Always builds a new status here, unlike gRPC, which returns the same status when the
     * description is unchanged.
     */
    public CallStatus withDescription(String description) {
        return new CallStatus(code, description);
    }
}
