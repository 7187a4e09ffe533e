/*
 * Animates the movie bar of VUIActivity in two phases, sharing the count through the activity's
 * moviesProgress field and re-posting itself on moviesHandler.
 * VUIMoviesResultCallback.showProgress starts mode 0, which climbs to 50 at 20 ms a step.
 * onDateResult on success starts another mode, which runs to 100 at 10 ms a step and hides
 * text_movie and the bar at 99.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.ui.VUIActivity;

public final class VUIMoviesProgress implements Runnable {

    public final VUIMoviesResultCallback host;
    public final int mode;

    public VUIMoviesProgress(VUIMoviesResultCallback host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    VUIMoviesResultCallback callback = host;
                    VUIActivity activity = callback.activity;
                    int progress = activity.moviesProgress;
                    // 50 ticks of 20 ms, about one second, bring the bar half-way. It then waits
                    // there until the result starts the finishing phase.
                    if (progress < 50) {
                        progress++;
                        activity.moviesProgress = progress;
                        activity.moviesProgressBar.setProgress(progress);
                        callback.activity.moviesHandler.postDelayed(this, 20L);
                    }
                    return;
                }
            default:
                {
                    VUIMoviesResultCallback callback = host;
                    VUIActivity activity = callback.activity;
                    int progress = activity.moviesProgress;
                    if (progress < 100) {
                        progress++;
                        activity.moviesProgress = progress;
                        activity.moviesProgressBar.setProgress(progress);
                        VUIActivity current = callback.activity;
                        // The hide happens one step before the end, so the final tick to 100
                        // updates an already hidden bar, and the next run stops the loop.
                        if (current.moviesProgress == 99) {
                            current.findViewById(R.id.text_movie).setVisibility(View.GONE);
                            callback.activity.moviesProgressBar.setVisibility(View.GONE);
                        }
                        callback.activity.moviesHandler.postDelayed(this, 10L);
                    }
                    return;
                }
        }
    }
}
