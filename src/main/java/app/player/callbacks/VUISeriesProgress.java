/*
 * Animates the TV bar of VUIActivity for VUISeriesResultCallback's non-zero mode, keeping the
 * count in tvProgress and re-posting itself on tvHandler. Mode 0 climbs to 50 at 20 ms a step. Any
 * other mode is started after a successful load; it goes on to 100 at 10 ms a step and, at 99,
 * hides the bar and the four series layouts that showProgress made visible.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.ui.VUIActivity;

public final class VUISeriesProgress implements Runnable {

    /**
     * Callback whose activity holds tvProgress, tvProgressBar and tvHandler.
     */
    public final VUISeriesResultCallback host;
    public final int mode;

    public VUISeriesProgress(VUISeriesResultCallback host, int mode) {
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
                    int progress = activity.tvProgress;
                    // A count of 50 or more ends the loop without another post.
                    if (progress < 50) {
                        progress++;
                        activity.tvProgress = progress;
                        activity.tvProgressBar.setProgress(progress);
                        callback.activity.tvHandler.postDelayed(this, 20L);
                    }
                    return;
                }
            default:
                {
                    VUISeriesResultCallback callback = host;
                    VUIActivity activity = callback.activity;
                    int progress = activity.tvProgress;
                    if (progress < 100) {
                        progress++;
                        activity.tvProgress = progress;
                        activity.tvProgressBar.setProgress(progress);
                        VUIActivity current = callback.activity;
                        // Example: from 50, tick 49 sets 99 and hides the views. Tick 50 sets 100
                        // and posts a last run, which finds 100 and returns.
                        if (current.tvProgress == 99) {
                            current.findViewById(R.id.layout_series).setVisibility(View.GONE);
                            callback.activity.findViewById(R.id.layout_badge_series).setVisibility(View.GONE);
                            callback.activity.findViewById(R.id.layout_more_series).setVisibility(View.GONE);
                            callback.activity.findViewById(R.id.layout_epg_series).setVisibility(View.GONE);
                            callback.activity.tvProgressBar.setVisibility(View.GONE);
                        }
                        callback.activity.tvHandler.postDelayed(this, 10L);
                    }
                    return;
                }
        }
    }
}
