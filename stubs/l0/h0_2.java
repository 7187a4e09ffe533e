// Stand-in for media3's Timeline.Window.
package l0;

public class h0_2 {
    // durationUs
    public long Q = -9223372036854775807L;
    // isDynamic
    public boolean L_2;
    // isSeekable
    public boolean K;
    public boolean live;

    // isLive
    public boolean b() {
        return live;
    }
}
