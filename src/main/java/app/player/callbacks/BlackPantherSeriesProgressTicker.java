/*
 * Animates the series progress bar of the activity held by a BlackPantherResultCallback, one step
 * per run, reposting itself on seriesHandler. Kind 0 steps every 20 ms and stops at 50. Any other
 * kind steps every 10 ms, stops at 100, and hides the bar and its label at 99.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;

public final class BlackPantherSeriesProgressTicker implements Runnable {
    public final BlackPantherResultCallback owner;
    // 0 fills the bar to half, any other value completes it.
    public final int kind;

    public final void run() {
        switch (kind) {
            case 0: {
                BlackPantherResultCallback callback = owner;
                int i = callback.activity.seriesProgress;
                // From a counter of 0, 50 runs at 20 ms reach 50 in about one second. A counter
                // already at 50 or above leaves the bar untouched and nothing is reposted.
                if (i < 50) {
                    callback.activity.seriesProgress = i + 1;
                    callback.activity.seriesProgressBar.setProgress(callback.activity.seriesProgress);
                    callback.activity.seriesHandler.postDelayed(this, 20);
                }
                return;
            }
        }
        BlackPantherResultCallback callback = owner;
        int i2 = callback.activity.seriesProgress;
        // This continues from wherever the counter stands; from 50 it needs 50 more runs at 10 ms,
        // about half a second.
        if (i2 < 100) {
            callback.activity.seriesProgress = i2 + 1;
            callback.activity.seriesProgressBar.setProgress(callback.activity.seriesProgress);
            if (callback.activity.seriesProgress == 99) {
                callback.activity.findViewById(R.id.text_prog_series_abb).setVisibility(View.GONE);
                callback.activity.seriesProgressBar.setVisibility(View.GONE);
            }
            callback.activity.seriesHandler.postDelayed(this, 10);
        }
    }
    public BlackPantherSeriesProgressTicker(BlackPantherResultCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
