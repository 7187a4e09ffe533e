// Stand-in for Glide's Util (hex digits).
package p3;

public class l_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
