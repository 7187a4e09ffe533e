/*
 * Runs the same two-phase animation for the movie bar. It keeps the count in the activity's
 * movieProgress field and re-posts itself on movieHandler. Mode 0 climbs to 50 at 20 ms a step and
 * stops. Any other mode runs on to 100 at 10 ms a step and, at 99, hides the movie label and the
 * bar.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.ui.BlackPantherActivity;

public final class BlackPantherMovieProgressTicker implements Runnable {

    /**
     * Login callback whose activity holds the movie counter, bar and handler.
     */
    public final BlackPantherLoginCallback host;
    public final int mode;

    public BlackPantherMovieProgressTicker(BlackPantherLoginCallback holder, int mode) {
        this.mode = mode;
        this.host = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    BlackPantherLoginCallback holder = host;
                    BlackPantherActivity activity = holder.activity;
                    int progress = activity.movieProgress;
                    // When the count is already 50 or more, this run does nothing and does not
                    // re-post, which ends the mode 0 loop without touching the bar.
                    if (progress < 50) {
                        progress++;
                        activity.movieProgress = progress;
                        activity.movieProgressBar.setProgress(progress);
                        holder.activity.movieHandler.postDelayed(this, 20L);
                    }
                    return;
                }
            default:
                {
                    BlackPantherLoginCallback holder = host;
                    BlackPantherActivity activity = holder.activity;
                    int progress = activity.movieProgress;
                    if (progress < 100) {
                        progress++;
                        activity.movieProgress = progress;
                        activity.movieProgressBar.setProgress(progress);
                        BlackPantherActivity current = holder.activity;
                        // Example: from 50, the 49th step sets 99 and hides the views. One more
                        // tick sets 100 on the hidden bar, and the run after that finds 100 and
                        // stops.
                        if (current.movieProgress == 99) {
                            current.findViewById(R.id.text_prog_movie_abb).setVisibility(View.GONE);
                            holder.activity.movieProgressBar.setVisibility(View.GONE);
                        }
                        holder.activity.movieHandler.postDelayed(this, 10L);
                    }
                    return;
                }
        }
    }
}
