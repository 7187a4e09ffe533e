/*
 * Animates the TV progress bar of BlackPantherActivity by re-posting itself on tvHandler. The
 * count lives in the activity's tvProgress field, so every ticker instance reads and writes the
 * same counter. Mode 0 is started by BlackPantherResultCallback.showProgress and climbs from 0 to
 * 50 at 20 ms a step, then stops. Any other mode is started by onDateResult on success; it carries
 * on from the current count to 100 at 10 ms a step and hides the series layouts and the bar near
 * the end.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.ui.BlackPantherActivity;

public final class BlackPantherLoadProgress implements Runnable {

    /**
     * Callback whose activity holds the counter, the bar and the handler that this ticker drives.
     */
    public final BlackPantherResultCallback host;
    /**
     * 0 selects the slow half-way phase; any other value selects the finishing phase.
     */
    public final int mode;

    public BlackPantherLoadProgress(BlackPantherResultCallback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    BlackPantherResultCallback callback = host;
                    BlackPantherActivity activity = callback.activity;
                    int progress = activity.tvProgress;
                    // Stopping below 50 leaves the bar parked half-way until a load result
                    // arrives; skipping the post ends the loop.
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
                    BlackPantherResultCallback callback = host;
                    BlackPantherActivity activity = callback.activity;
                    int progress = activity.tvProgress;
                    if (progress < 100) {
                        progress++;
                        activity.tvProgress = progress;
                        activity.tvProgressBar.setProgress(progress);
                        BlackPantherActivity current = callback.activity;
                        // The hide runs when the count reaches 99, one step before the last.
                        // Starting from 50, that is 49 steps of 10 ms, about half a second, and
                        // the final step to 100 updates an already hidden bar.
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
