// Stand-in for media3-common Util.
package o0;

public final class t_2 {
    // handlePlayButtonAction(player): true when there is a player to start
    public static boolean K(Object player) {
        return player != null;
    }

    // usToMs, keeping the unset time (C.TIME_UNSET) as it is
    public static long h0(long timeUs) {
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }
}
