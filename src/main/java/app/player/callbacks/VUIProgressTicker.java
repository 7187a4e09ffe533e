/*
 * Animates the series bar of VUIActivity for VUISeriesResultCallback. It keeps the count in
 * seriesProgress and re-posts itself on seriesHandler. Mode 0, started by showProgress, climbs to
 * 50 at 20 ms a step and stops. Any other mode, started by onDateResult on success, runs on to 100
 * at 10 ms a step and, at 99, hides the textview_live label and the bar.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.ui.VUIActivity;

public final class VUIProgressTicker implements Runnable {

    public final VUISeriesResultCallback host;
    public final int mode;

    public VUIProgressTicker(VUISeriesResultCallback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    VUISeriesResultCallback callback = host;
                    VUIActivity activity = callback.activity;
                    int progress = activity.seriesProgress;
                    // Stopping at 50 leaves the bar half full until the load result starts the
                    // finishing phase.
                    if (progress < 50) {
                        progress++;
                        activity.seriesProgress = progress;
                        activity.seriesProgressBar.setProgress(progress);
                        callback.activity.seriesHandler.postDelayed(this, 20L);
                    }
                    return;
                }
            default:
                {
                    VUISeriesResultCallback callback = host;
                    VUIActivity activity = callback.activity;
                    int progress = activity.seriesProgress;
                    if (progress < 100) {
                        progress++;
                        activity.seriesProgress = progress;
                        activity.seriesProgressBar.setProgress(progress);
                        VUIActivity current = callback.activity;
                        // From 50, this takes 49 steps, roughly half a second, before the views
                        // disappear. The 100th step updates the hidden bar, and the next run ends
                        // the loop.
                        if (current.seriesProgress == 99) {
                            current.findViewById(R.id.textview_live).setVisibility(View.GONE);
                            callback.activity.seriesProgressBar.setVisibility(View.GONE);
                        }
                        callback.activity.seriesHandler.postDelayed(this, 10L);
                    }
                    return;
                }
        }
    }
}
