/*
 * Moves the movie progress bar of HalloweenUIActivity, reached through the owning
 * HalloweenResultCallback. Mode 0, posted by showProgress, adds one every 20ms up to 50. Any other
 * mode, posted by onDateResult on code "1", adds one every 10ms up to 100 and at 99 hides
 * dlg_movies_server and the bar. Both share moviesProgress and moviesHandler, so the final ramp
 * resumes from the first ramp's value.
 */
package app.player.callbacks;

import com.awkng.player.R;
import com.awkng.player.activity.ui.HalloweenUIActivity;

public final class MoviesProgressRunner implements Runnable {
    public final int mode;
    public final HalloweenResultCallback owner;

    public MoviesProgressRunner(HalloweenResultCallback owner, int type) {
        this.mode = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        HalloweenResultCallback owner = this.owner;
        switch (this.mode) {
            case 0:
                HalloweenUIActivity activity = owner.activity;
                int count = activity.moviesProgress;
                // Stops at 50 with no repost. From 0 that is 50 ticks, about one second.
                if (count < 50) {
                    int next = count + 1;
                    activity.moviesProgress = next;
                    activity.moviesProgressBar.setProgress(next);
                    owner.activity.moviesHandler.postDelayed(this, 20);
                    break;
                }
                break;

            default:
                HalloweenUIActivity loopActivity = owner.activity;
                int value = loopActivity.moviesProgress;
                // From 50 there are 50 ticks at 10ms. The run that finds 100 exits without
                // reposting.
                if (value < 100) {
                    int updated = value + 1;
                    loopActivity.moviesProgress = updated;
                    loopActivity.moviesProgressBar.setProgress(updated);
                    HalloweenUIActivity checkActivity = owner.activity;
                    // Only a tick that lands exactly on 99 hides the views. A counter entering at
                    // 99 skips this.
                    if (checkActivity.moviesProgress == 99) {
                        checkActivity.findViewById(R.id.dlg_movies_server).setVisibility(8);
                        owner.activity.moviesProgressBar.setVisibility(8);
                    }
                    owner.activity.moviesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
