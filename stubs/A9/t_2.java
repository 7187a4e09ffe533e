// Stand-in for gRPC's InsightBuilder (text describing the stream state).
package A9;

public class t_2 {
    public final int kind;
    public final StringBuilder text = new StringBuilder();

    public t_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "[" + text + "]";
    }
}
