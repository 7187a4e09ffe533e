// Stand-in for play-services Preconditions.
package j4;

public class A_2 {
    // checkNotNull
    public static Object i(Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
        return reference;
    }
}
