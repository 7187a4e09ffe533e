/*
 * Steps the movies progress bar of the activity held by a OneUIMovieLoadCallback, reposting itself
 * on moviesHandler. Kind 0 moves the shared moviesProgress toward 50 at one step per 20 ms. Any
 * other kind continues to 100 at one step per 10 ms and hides the bar and its container at 99.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;

public final class OneUiProgressTask implements Runnable {
    public final OneUIMovieLoadCallback owner;
    // 0 fills the bar to half, any other value completes it.
    public final int kind;

    public final void run() {
        switch (kind) {
            case 0: {
                OneUIMovieLoadCallback callback = owner;
                int i = callback.activity.moviesProgress;
                // Nothing is reposted once the counter is at 50 or more, so a count already past
                // the midpoint leaves the bar as it is.
                if (i < 50) {
                    callback.activity.moviesProgress = i + 1;
                    callback.activity.moviesProgressBar.setProgress(callback.activity.moviesProgress);
                    callback.activity.moviesHandler.postDelayed(this, 20);
                }
                return;
            }
        }
        OneUIMovieLoadCallback callback = owner;
        int i2 = callback.activity.moviesProgress;
        if (i2 < 100) {
            callback.activity.moviesProgress = i2 + 1;
            callback.activity.moviesProgressBar.setProgress(callback.activity.moviesProgress);
            // Hiding happens at 99 rather than 100. The next run still sets 100 and reposts once
            // more, and the run after that stops.
            if (callback.activity.moviesProgress == 99) {
                callback.activity.findViewById(R.id.vod_movie_progress_container).setVisibility(View.GONE);
                callback.activity.moviesProgressBar.setVisibility(View.GONE);
            }
            callback.activity.moviesHandler.postDelayed(this, 10);
        }
    }
    public OneUiProgressTask(OneUIMovieLoadCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
