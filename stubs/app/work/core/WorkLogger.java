// Stand-in for WorkManager's Logger.
package app.work.core;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public int loggingLevel = Log.INFO;

    public static WorkLogger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        String full = "WM-" + tag;
        return full.length() > 23 ? full.substring(0, 23) : full;
    }

    public void error(String tag, String message) {
        if (loggingLevel <= Log.ERROR) Log.e(tag, message);
    }

    public void debug(String tag, String message) {
        if (loggingLevel <= Log.DEBUG) Log.d(tag, message);
    }
}
