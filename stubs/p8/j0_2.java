// Stand-in for gRPC's Status (h = DEADLINE_EXCEEDED).
package p8;

public class j0_2 {
    public static final j0_2 h = new j0_2(4, null);

    public final int code;
    public final String description;

    public j0_2(int code, String description) {
        this.code = code;
        this.description = description;
    }

    // withDescription
    public j0_2 b(String description) {
        // Always makes a new status; gRPC returns this same instance when the description is
        // unchanged.
        return new j0_2(code, description);
    }
}
