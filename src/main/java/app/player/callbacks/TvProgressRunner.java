/*
 * Moves the TV progress bar of HalloweenUIActivity, reached through the owning
 * TvSeriesResultCallback. Mode 0, posted by showProgress, adds one every 20ms up to 50. Any other
 * mode, posted by onDateResult on code "1", adds one every 10ms up to 100 and at 99 hides the
 * market, customer id, price and expiry views and the bar. Both modes share tvProgress and
 * tvHandler with DateProgressTicker's TV mode.
 */
package app.player.callbacks;

import com.awkng.player.R;
import com.awkng.player.activity.ui.HalloweenUIActivity;

public final class TvProgressRunner implements Runnable {
    public final int mode;
    public final TvSeriesResultCallback owner;

    public TvProgressRunner(TvSeriesResultCallback owner, int type) {
        this.mode = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TvSeriesResultCallback owner = this.owner;
        switch ( mode) {
            case 0:
                HalloweenUIActivity activity = owner.activity;
                int count = activity.tvProgress;
                // Stops at 50 with no repost. From 0 that is 50 ticks, about one second.
                if (count < 50) {
                    int next = count + 1;
                    activity.tvProgress = next;
                    activity.tvProgressBar.setProgress(next);
                    owner.activity.tvHandler.postDelayed(this, 20);
                    break;
                }
                break;
            default:
                HalloweenUIActivity loopActivity = owner.activity;
                int value = loopActivity.tvProgress;
                // From 50 there are 50 ticks of 10ms. The run that finds 100 exits without
                // reposting.
                if (value < 100) {
                    int updated = value + 1;
                    loopActivity.tvProgress = updated;
                    loopActivity.tvProgressBar.setProgress(updated);
                    HalloweenUIActivity checkActivity = owner.activity;
                    // Only a tick that lands exactly on 99 hides the views. A counter entering at
                    // 99 skips this.
                    if (checkActivity.tvProgress == 99) {
                        // 8 is View.GONE. These are the same four views that showProgress makes
                        // visible.
                        checkActivity.findViewById(R.id.dlg_tv_market).setVisibility(8);
                        owner.activity.findViewById(R.id.dlg_tv_customer_id).setVisibility(8);
                        owner.activity.findViewById(R.id.dlg_tv_price).setVisibility(8);
                        owner.activity.findViewById(R.id.dlg_tv_expiry).setVisibility(8);
                        owner.activity.tvProgressBar.setVisibility(8);
                    }
                    owner.activity.tvHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
