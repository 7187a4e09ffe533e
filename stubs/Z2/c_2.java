// Stand-in for a Glide ModelLoader built from a kind and its state.
package Z2;

public class c_2 extends p_2 {
    public final int kind;
    public final y_2 state;

    public c_2(int kind, y_2 state) {
        this.kind = kind;
        this.state = state;
    }
}
