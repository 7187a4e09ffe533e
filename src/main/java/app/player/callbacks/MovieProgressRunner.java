/*
 * Drives the TV progress bar of MovieUIActivity through the activity's tvProgress field and
 * tvHandler, reached through the owner's activity field. Mode 0 adds one every 20ms until the
 * counter reaches 50. Any other mode adds one every 10ms until it reaches 100, and at 99 hides the
 * date, status, refresh and progress-container views and the bar. Both modes share the counter, so
 * a mode 1 runner continues from where mode 0 left it.
 */
package app.player.callbacks;

import com.awkng.player.R;
import com.awkng.player.activity.ui.MovieUIActivity;

public final class MovieProgressRunner implements Runnable {
    public final int mode;
    public final TvSeriesLoadCallback owner;

    public MovieProgressRunner(TvSeriesLoadCallback owner, int type) {
        this.mode = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        TvSeriesLoadCallback owner = this.owner;
        switch ( mode) {
            case 0:
                MovieUIActivity activity = owner.activity;
                int count = activity.tvProgress;
                // Stops at 50 without reposting. From 0 that takes 50 ticks, about one second of
                // 20ms delays.
                if (count < 50) {
                    int next = count + 1;
                    activity.tvProgress = next;
                    activity.tvProgressBar.setProgress(next);
                    owner.activity.tvHandler.postDelayed(this, 20);
                    break;
                }
                break;

            default:
                MovieUIActivity loopActivity = owner.activity;
                int value = loopActivity.tvProgress;
                // From 50 this takes 50 ticks of 10ms. The run after the counter hits 100 exits
                // without reposting.
                if (value < 100) {
                    int updated = value + 1;
                    loopActivity.tvProgress = updated;
                    loopActivity.tvProgressBar.setProgress(updated);
                    MovieUIActivity checkActivity = owner.activity;
                    // Equality with 99 hides the views once. A counter that enters this branch at
                    // 99 jumps to 100 and skips the hiding.
                    if (checkActivity.tvProgress == 99) {
                        // 8 is View.GONE, so these views leave the layout.
                        checkActivity.findViewById(R.id.vod_tv_text_date).setVisibility(8);
                        owner.activity.findViewById(R.id.vod_tv_text_status).setVisibility(8);
                        owner.activity.findViewById(R.id.vod_tv_refresh).setVisibility(8);
                        owner.activity.findViewById(R.id.vod_tv_progress_container).setVisibility(8);
                        owner.activity.tvProgressBar.setVisibility(8);
                    }
                    owner.activity.tvHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
