// Stand-in for a library value built from a source object.
package o5;

public class v_2 {
    public final Object source;

    public v_2(Object source) {
        this.source = source;
    }
}
