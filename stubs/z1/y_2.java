// Stand-in for media3-session MediaSessionImpl (p = its player wrapper).
package z1;

public class y_2 {
    public Object p;

    public y_2(Object player) {
        this.p = player;
    }
}
