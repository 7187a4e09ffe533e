// Stand-in for the speed-test library's running state (bytes read so far, timing, the app's listener).
package report;

import java.math.BigDecimal;

import speed.SpeedSample;

public class SpeedTestState {
    // the app's listener (Kotlin lateinit "javaListener")
    public Object listener;
    public int progress;
    public int limit = 100;
    public long totalBytes;
    public long bytesRead;
    public long startNanos = System.nanoTime();
    public long lastBytes;
    public long lastNanos = startNanos;
    // Rate of the last measured window (bits/s), set by the download loop; snapshot() only reads.
    public double windowRate;

    /* Marks a window boundary: windowRate becomes the rate since the previous mark. */
    public void mark() {
        long now = System.nanoTime();
        double stepSec = Math.max(1e-9, (now - lastNanos) / 1e9);
        windowRate = (bytesRead - lastBytes) * 8 / stepSec;
        lastBytes = bytesRead;
        lastNanos = now;
    }

    public static SpeedSample snapshot(SpeedTestState state) {
        double totalSec = Math.max(1e-9, (System.nanoTime() - state.startNanos) / 1e9);
        double average = state.bytesRead * 8 / totalSec;
        double current = state.windowRate > 0 ? state.windowRate : average;
        return new SpeedSample(BigDecimal.valueOf(current), BigDecimal.valueOf(average), state.progress);
    }
}
