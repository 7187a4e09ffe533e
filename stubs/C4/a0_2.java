// Stand-in for a library helper built with a kind and its owner.
package C4;

public class a0_2 {
    public final int kind;
    public final Object owner;

    public a0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
