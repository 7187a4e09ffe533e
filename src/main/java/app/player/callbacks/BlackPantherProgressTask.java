/*
 * Advances one of a BlackPantherActivity's three progress bars by one step and reposts itself on
 * that bar's handler every 10 ms until the shared counter reaches 100. Each tick also marks the
 * matching date key as updated and refreshes the date display. From 0 a full fill takes about 100
 * ticks, roughly one second plus scheduling delay, and at 99 the bar and its labels are hidden.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.ui.BlackPantherActivity;
import app.data.PreferencesHelper;

public final class BlackPantherProgressTask implements Runnable {
    public final BlackPantherActivity activity;
    // 0 is live TV, 1 movies, any other value series.
    public final int kind;

    public final void run() {
        BlackPantherActivity activity = this.activity;
        // The first switch handles only kind 0 and the second only kind 1, so any other kind
        // reaches the series block at the end.
        switch (kind) {
            case 0: {
                int i = activity.tvProgress;
                // The counter belongs to the activity and is never reset here. From 98, one tick
                // sets 99 and hides the views, the next sets 100 and reposts, and the run after
                // that sees 100 and stops.
                if (i < 100) {
                    activity.tvProgress = i + 1;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    if (activity.tvProgress == 99) {
                        // The live TV fill hides the movie and series progress labels and date
                        // texts together with its own bar.
                        activity.findViewById(R.id.text_prog_movie).setVisibility(View.GONE);
                        activity.findViewById(R.id.text_movie_date).setVisibility(View.GONE);
                        activity.findViewById(R.id.text_prog_series).setVisibility(View.GONE);
                        activity.findViewById(R.id.text_series_date).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    PreferencesHelper store = activity.preferences;
                    // markUpdated and updateDateStatus run on every tick rather than once at the end, so
                    // they are called up to 100 times per fill.
                    store.markUpdated("date_tv");
                    activity.updateDateStatus(activity.preferences.getString("date_tv").isEmpty(), "date_tv",false);
                    activity.tvHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
        }
        switch (kind) {
            case 1: {
                int i2 = activity.movieProgress;
                if (i2 < 100) {
                    activity.movieProgress = i2 + 1;
                    activity.movieProgressBar.setProgress(activity.movieProgress);
                    // Only the movies label and bar are hidden here; the views of the other bars
                    // are left alone.
                    if (activity.movieProgress == 99) {
                        activity.findViewById(R.id.text_prog_movie_abb).setVisibility(View.GONE);
                        activity.movieProgressBar.setVisibility(View.GONE);
                    }
                    PreferencesHelper store2 = activity.preferences;
                    store2.markUpdated("date_movies");
                    activity.updateDateStatus(activity.preferences.getString("date_movies").isEmpty(), "date_movies",false);
                    activity.movieHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            }
        }
        // The series branch is reached for any kind other than 0 or 1 and uses the same stepping
        // and stop rule as the two above.
        int i3 = activity.seriesProgress;
        if (i3 < 100) {
            activity.seriesProgress = i3 + 1;
            activity.seriesProgressBar.setProgress(activity.seriesProgress);
            if (activity.seriesProgress == 99) {
                activity.findViewById(R.id.text_prog_series_abb).setVisibility(View.GONE);
                activity.seriesProgressBar.setVisibility(View.GONE);
            }
            PreferencesHelper store3 = activity.preferences;
            store3.markUpdated("date_series");
            activity.updateDateStatus(activity.preferences.getString("date_series").isEmpty(), "date_series",false);
            activity.seriesHandler.postDelayed(this, 10L);
        }
    }
    public BlackPantherProgressTask(BlackPantherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
