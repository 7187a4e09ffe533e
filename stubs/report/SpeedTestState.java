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

    public static SpeedSample snapshot(SpeedTestState state) {
        long now = System.nanoTime();
        double totalSec = Math.max(1e-9, (now - state.startNanos) / 1e9);
        double stepSec = Math.max(1e-9, (now - state.lastNanos) / 1e9);
        double average = state.bytesRead * 8 / totalSec;
        double current = (state.bytesRead - state.lastBytes) * 8 / stepSec;
        state.lastBytes = state.bytesRead;
        state.lastNanos = now;
        return new SpeedSample(BigDecimal.valueOf(current), BigDecimal.valueOf(average), state.progress);
    }
}
