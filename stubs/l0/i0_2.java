// Stand-in for media3's Timeline (a list of windows).
package l0;

import java.util.ArrayList;

public class i0_2 {
    public final ArrayList<h0_2> windows = new ArrayList<>();

    // isEmpty
    public boolean q() {
        return windows.isEmpty();
    }

    // getNextWindowIndex(index, repeatMode, shuffle)
    public int f(int index, int repeatMode, boolean shuffle) {
        if (index + 1 < windows.size()) return index + 1;
        return repeatMode == 2 ? 0 : -1;
    }

    // getPreviousWindowIndex(index, repeatMode, shuffle)
    public int l(int index, int repeatMode, boolean shuffle) {
        if (index > 0) return index - 1;
        return repeatMode == 2 ? windows.size() - 1 : -1;
    }

    // getWindow(index, window, defaultPositionProjectionUs): copies window index into out
    public h0_2 n(int index, h0_2 out, long defaultPositionProjectionUs) {
        h0_2 w = windows.get(index);
        out.Q = w.Q;
        out.L_2 = w.L_2;
        out.K = w.K;
        out.live = w.live;
        return out;
    }
}
