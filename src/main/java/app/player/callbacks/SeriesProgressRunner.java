/*
 * Moves the series progress bar of HalloweenUIActivity, reached through the owning
 * TvSeriesResultCallback. Mode 0, posted by its showProgress, adds one every 20ms up to 50. Any
 * other mode, posted by onDateResult on code "1", adds one every 10ms up to 100 and at 99 hides
 * dlg_series_customer_id and the bar. Both share seriesProgress and seriesHandler.
 */
package app.player.callbacks;

import com.awkng.player.R;
import com.awkng.player.activity.ui.HalloweenUIActivity;

public final class SeriesProgressRunner implements Runnable {
    public final int mode;
    public final TvSeriesResultCallback owner;

    public SeriesProgressRunner(TvSeriesResultCallback owner, int type) {
        this.mode = type;
        this.owner = owner;

    }

    @Override
    public final void run() {
        TvSeriesResultCallback owner = this.owner;
        switch (this.mode) {
            case 0:
                HalloweenUIActivity activity = owner.activity;
                int count = activity.seriesProgress;
                // Stops at 50 with no repost. From 0 that is 50 ticks, about one second.
                if (count < 50) {
                    int next = count + 1;
                    activity.seriesProgress = next;
                    activity.seriesProgressBar.setProgress(next);
                    owner.activity.seriesHandler.postDelayed(this, 20);
                    break;
                }
                break;

            default:
                HalloweenUIActivity loopActivity = owner.activity;
                int value = loopActivity.seriesProgress;
                // From 50 there are 50 ticks of 10ms. The run after reaching 100 exits.
                if (value < 100) {
                    int updated = value + 1;
                    loopActivity.seriesProgress = updated;
                    loopActivity.seriesProgressBar.setProgress(updated);
                    HalloweenUIActivity checkActivity = owner.activity;
                    // Only a tick that lands exactly on 99 hides the views. Starting at 99 skips
                    // this.
                    if (checkActivity.seriesProgress == 99) {
                        checkActivity.findViewById(R.id.dlg_series_customer_id).setVisibility(8);
                        owner.activity.seriesProgressBar.setVisibility(8);
                    }
                    owner.activity.seriesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
