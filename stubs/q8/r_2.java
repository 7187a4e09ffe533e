// Stand-in for gRPC's ClientCallImpl (m = its stream).
package q8;

public class r_2 {
    public static class Stream {
        public p8.j0_2 cancelStatus;

        // appendTimeoutInsight
        public void p(A9.t_2 insight) {
            insight.text.append("remote_addr=unknown");
        }

        // cancel
        public void h(p8.j0_2 status) {
            cancelStatus = status;
        }
    }

    public final Stream m = new Stream();
}
