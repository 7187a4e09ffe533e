// Stand-in for media3-common Log (L = w, t = e).
package o0;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void L(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void t(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
