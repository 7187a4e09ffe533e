// Stand-in for a play-services-measurement scheduled job holder.
package C4;

public class f1_2 {
    // the main object (r0_2)
    public Object E;
    // the pending runnable
    public Object I;

    public f1_2(Object e) {
        this.E = e;
    }
}
