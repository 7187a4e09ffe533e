/*
 * Steps one of a VUIActivity's three progress counters by one and reposts itself on that content's
 * handler every 10 ms until the counter reaches 100. Every tick marks the content's date key as
 * updated in prefs. It then calls updateDateState, passing whether the stored date is still empty.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.ui.VUIActivity;
import app.data.PreferencesHelper;

public final class VUiProgressTask implements Runnable {
    public final VUIActivity activity;
    // 0 is live TV, 1 movies, any other value series.
    public final int kind;

    public final void run() {
        VUIActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int i = activity.tvProgress;
                // tvProgress is shared with the activity and never reset here, so a run that
                // starts at 100 or more stops at once without touching the views or prefs.
                if (i < 100) {
                    activity.tvProgress = i + 1;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    // Once live TV reaches 99, it hides the movie and series label and date views
                    // as well as its own bar.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.text_prog_movie).setVisibility(View.GONE);
                        activity.findViewById(R.id.text_movie_date).setVisibility(View.GONE);
                        activity.findViewById(R.id.text_prog_series).setVisibility(View.GONE);
                        activity.findViewById(R.id.text_series_date).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    PreferencesHelper store = activity.prefs;
                    // markUpdated and updateDateStatus run on every tick, up to 100 times per fill, rather
                    // than once at the end.
                    store.markUpdated("date_tv");
                    activity.updateDateState(activity.prefs.getString("date_tv").isEmpty(), "date_tv",false);
                    activity.tvHandler.postDelayed(this, 10);
                    return;
                }
                return;
            }
        }
        // The second switch takes only kind 1, so kinds other than 0 and 1 skip both switches and
        // reach the series block.
        switch (kind) {
            case 1: {
                int i2 = activity.moviesProgress;
                if (i2 < 100) {
                    activity.moviesProgress = i2 + 1;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    // From 0, 99 ticks at 10 ms, about a second, reach the point where the movies
                    // label and bar are hidden. The 100th tick sets 100, and the run after that
                    // stops.
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.text_prog_movie_abb).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    PreferencesHelper store2 = activity.prefs;
                    store2.markUpdated("date_movies");
                    activity.updateDateState(activity.prefs.getString("date_movies").isEmpty(), "date_movies",false);
                    activity.moviesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            }
        }
        // The series fill follows the same rule using seriesProgress and seriesHandler.
        int i3 = activity.seriesProgress;
        if (i3 < 100) {
            activity.seriesProgress = i3 + 1;
            activity.seriesProgressBar.setProgress(activity.seriesProgress);
            if (activity.seriesProgress == 99) {
                activity.findViewById(R.id.text_prog_series_abb).setVisibility(View.GONE);
                activity.seriesProgressBar.setVisibility(View.GONE);
            }
            PreferencesHelper store3 = activity.prefs;
            store3.markUpdated("date_series");
            activity.updateDateState(activity.prefs.getString("date_series").isEmpty(), "date_series",false);
            activity.seriesHandler.postDelayed(this, 10);
        }
    }
    public VUiProgressTask(VUIActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
