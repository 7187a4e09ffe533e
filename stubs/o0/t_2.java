// Stand-in for media3-common Util (a = SDK_INT).
package o0;

import android.os.Build;

public final class t_2 {
    public static final int a = Build.VERSION.SDK_INT;

    // handlePlayButtonAction(player): true when there is a player to start
    public static boolean K(Object player) {
        return player != null;
    }

    // usToMs, keeping the unset time (C.TIME_UNSET) as it is
    public static long h0(long timeUs) {
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }
}
