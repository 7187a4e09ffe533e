// Stand-in for the speed-test library (JSpeedTest-like): downloads url on a background thread
// with HttpURLConnection and reports the rate through app.tasks.DispatchTask kinds 27 (progress)
// and 26 (final), which hand it to the app's listener.
package speedtest;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.tasks.DispatchTask;
import listeners.ListenerOwner;
import listeners.TaskListener;
import report.SpeedTestState;

public class DownloadSpeedTest {
    public Context context;
    public Object listener;
    public String url;
    // 1 = download test
    public int mode;
    public Thread thread;

    public void start() {
        final SpeedTestState state = new SpeedTestState();
        state.listener = listener;
        final TaskListener progress = new TaskListener(new ListenerOwner(state));
        thread = new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                state.totalBytes = conn.getContentLengthLong();
                state.startNanos = System.nanoTime();
                state.lastNanos = state.startNanos;
                byte[] buf = new byte[16384];
                long lastReport = System.nanoTime();
                try (InputStream in = conn.getInputStream()) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        state.bytesRead += n;
                        if (state.totalBytes > 0) state.progress = (int) (state.bytesRead * 100 / state.totalBytes);
                        if (System.nanoTime() - lastReport > 200_000_000L) {
                            lastReport = System.nanoTime();
                            state.mark();
                            new DispatchTask(27, progress).run();
                        }
                    }
                }
                state.mark();
                state.progress = 100;
                new DispatchTask(26, progress).run();
            } catch (Exception e) {
                Log.w("DownloadSpeedTest", "speed test failed: " + e);
            } finally {
                if (conn != null) conn.disconnect();
            }
        }, "speed-test");
        thread.start();
    }
}
