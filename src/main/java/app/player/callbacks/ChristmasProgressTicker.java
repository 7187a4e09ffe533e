/*
 * Finishes one of three progress bars of ChristmasUIActivity, re-posting itself on that section's
 * handler every 10 ms. Mode 0 drives tvProgress, mode 1 moviesProgress and any other mode
 * seriesProgress. Each tick adds 1 to the count and, at 99, hides the section's views and bar.
 * Unlike the tickers started by the result callbacks, it marks the section's date key as updated
 * and refreshes the date state on every tick, not once.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.ui.ChristmasUIActivity;

import app.constants.AppConstants;

public final class ChristmasProgressTicker implements Runnable {

    /**
     * 0 selects TV, 1 movies, any other value series.
     */
    public final int mode;
    public final ChristmasUIActivity activity;

    public ChristmasProgressTicker(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChristmasUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int progress = activity.tvProgress;
                    // Once the count is 100, the branch is skipped: nothing is marked and the loop
                    // ends.
                    if (progress < 100) {
                        progress++;
                        activity.tvProgress = progress;
                        activity.tvProgressBar.setProgress(progress);
                        // Example: from 0, the 99th tick hides the four series layouts and the bar
                        // after roughly 99 posts of 10 ms. The 100th tick updates the hidden bar
                        // and posts a last run, which finds 100 and stops.
                        if (activity.tvProgress == 99) {
                            activity.findViewById(R.id.layout_series).setVisibility(View.GONE);
                            activity.findViewById(R.id.layout_badge_series).setVisibility(View.GONE);
                            activity.findViewById(R.id.layout_more_series).setVisibility(View.GONE);
                            activity.findViewById(R.id.layout_epg_series).setVisibility(View.GONE);
                            activity.tvProgressBar.setVisibility(View.GONE);
                        }
                        int code = AppConstants.CODE;
                        // These two calls sit inside the count check, so from 0 they repeat on
                        // each of 100 ticks. The emptiness flag is read after markUpdated and so
                        // reflects that call.
                        activity.prefs.markUpdated("date_tv");
                        activity.updateDateState(activity.prefs.getString("date_tv").isEmpty(), "date_tv", false);
                        activity.tvHandler.postDelayed(this, 10L);
                    }
                    return;
                }
            case 1:
                {
                    int progress = activity.moviesProgress;
                    if (progress < 100) {
                        progress++;
                        activity.moviesProgress = progress;
                        activity.moviesProgressBar.setProgress(progress);
                        if (activity.moviesProgress == 99) {
                            activity.findViewById(R.id.text_movie).setVisibility(View.GONE);
                            activity.moviesProgressBar.setVisibility(View.GONE);
                        }
                        int code = AppConstants.CODE;
                        activity.prefs.markUpdated("date_movies");
                        activity.updateDateState(activity.prefs.getString("date_movies").isEmpty(), "date_movies", false);
                        activity.moviesHandler.postDelayed(this, 10L);
                    }
                    return;
                }
            default:
                {
                    int progress = activity.seriesProgress;
                    if (progress < 100) {
                        progress++;
                        activity.seriesProgress = progress;
                        activity.seriesProgressBar.setProgress(progress);
                        if (activity.seriesProgress == 99) {
                            // The series label hidden here is textview_live, the same id that
                            // VUIProgressTicker hides for its series bar.
                            activity.findViewById(R.id.textview_live).setVisibility(View.GONE);
                            activity.seriesProgressBar.setVisibility(View.GONE);
                        }
                        int code = AppConstants.CODE;
                        activity.prefs.markUpdated("date_series");
                        activity.updateDateState(activity.prefs.getString("date_series").isEmpty(), "date_series", false);
                        activity.seriesHandler.postDelayed(this, 10L);
                    }
                    return;
                }
        }
    }
}
