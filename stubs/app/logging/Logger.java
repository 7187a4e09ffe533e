// Stand-in for Google Mobile Ads' error logger.
package app.logging;

import android.util.Log;

public final class Logger {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
