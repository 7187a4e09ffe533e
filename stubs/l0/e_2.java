// Stand-in for media3's AudioAttributes.
package l0;

public class e_2 {
    public int usage = 1;
    public int contentType;
}
