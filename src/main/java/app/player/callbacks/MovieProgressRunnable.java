/*
 * Self-reposting timer that animates the movies progress bar of the MovieUIActivity reached
 * through its MovieLoadCallback, using the activity's moviesProgress as the shared counter.
 */
package app.player.callbacks;

import com.awkng.player.R;

public final class MovieProgressRunnable implements Runnable {
    public final MovieLoadCallback callback;
    public final int mode;

    public MovieProgressRunnable(MovieLoadCallback movieLoadCallback, int i) {
        this.mode = i;
        this.callback = movieLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 adds 1 every 20 ms and stops at 50, so from 0 it takes 50 ticks, about one
        // second.
        switch (this.mode) {
            case 0:
                MovieLoadCallback movieLoadCallback = this.callback;
                int i = movieLoadCallback.activity.moviesProgress;
                if (i < 50) {
                    movieLoadCallback.activity.moviesProgress = i + 1;
                    movieLoadCallback.activity.moviesProgressBar.setProgress(i + 1);
                    this.callback.activity.moviesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            // Other modes add 1 every 10 ms up to 100. The container and bar are hidden on the
            // tick that reaches 99. The tick from 99 to 100 still posts once more, and the run
            // after that stops.
            default:
                MovieLoadCallback movieLoadCallback3 = this.callback;
                int i2 = movieLoadCallback3.activity.moviesProgress;
                if (i2 < 100) {
                    movieLoadCallback3.activity.moviesProgress = i2 + 1;
                    movieLoadCallback3.activity.moviesProgressBar.setProgress(i2 + 1);
                    MovieLoadCallback movieLoadCallback4 = this.callback;
                    if (movieLoadCallback4.activity.moviesProgress == 99) {
                        movieLoadCallback4.activity.findViewById(R.id.vod_movie_progress_container).setVisibility(8);
                        this.callback.activity.moviesProgressBar.setVisibility(8);
                    }
                    this.callback.activity.moviesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
