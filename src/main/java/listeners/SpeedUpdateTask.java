package listeners;

import android.view.View;
import android.widget.TextView;

import com.awkng.player.activity.NetworkSpeedActivity;

import java.util.Locale;

import app.callback.ActivityCallback;

/**
 * Shows a speed-test reading on NetworkSpeedActivity (run on the UI thread). mode 0: value is in
 * bits per second; mode 1: value is already in Mbps.
 */
public class SpeedUpdateTask implements Runnable {
    public final ActivityCallback callback;
    public final double value;
    public final int mode;

    public SpeedUpdateTask(ActivityCallback callback, double value, int mode) {
        this.callback = callback;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        NetworkSpeedActivity activity = (NetworkSpeedActivity) callback.target;
        double mbps = (mode == 0) ? value / 1.0E6d : value;
        View result = activity.resultView;
        if (result instanceof TextView) {
            ((TextView) result).setText(String.format(Locale.US, "%.2f Mbps", mbps));
        }
        // Mode 1 is the final reading (DispatchTask 26): the test is over, so it can be run again.
        if (mode == 1) {
            activity.progressBar.setVisibility(View.GONE);
            activity.startButton.setVisibility(View.VISIBLE);
        }
    }
}
