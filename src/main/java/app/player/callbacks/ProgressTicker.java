/*
 * Animates one of three MovieUIActivity progress bars, chosen by mode, by running itself again on
 * that panel's handler every 10 ms. Each run increases the panel counter by one and hides the
 * panel's views when the counter reaches 99. It also marks the panel's date key as updated and
 * redraws its status, until the counter is 100.
 */
package app.player.callbacks;

import com.awkng.player.R;
import com.awkng.player.activity.ui.MovieUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;

public final class ProgressTicker implements Runnable {
    public final MovieUIActivity activity;
    /**
     * 0 selects TV, 1 movies, and anything else series.
     */
    public final int mode;

    public ProgressTicker(MovieUIActivity movieUIActivity, int i) {
        this.mode = i;
        this.activity = movieUIActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                MovieUIActivity movieUIActivity = this.activity;
                int i = movieUIActivity.tvProgress;
                // The counter is read before incrementing; for example, 42 becomes 43 and the bar
                // shows 43.
                if (i < 100) {
                    movieUIActivity.tvProgress = i + 1;
                    movieUIActivity.tvProgressBar.setProgress(i + 1);
                    MovieUIActivity movieUIActivity2 = this.activity;
                    // Besides the bar and container, the TV panel hides its date text, status text
                    // and refresh button.
                    if (movieUIActivity2.tvProgress == 99) {
                        movieUIActivity2.findViewById(R.id.vod_tv_text_date).setVisibility(8);
                        movieUIActivity2.findViewById(R.id.vod_tv_text_status).setVisibility(8);
                        movieUIActivity2.findViewById(R.id.vod_tv_refresh).setVisibility(8);
                        movieUIActivity2.findViewById(R.id.vod_tv_progress_container).setVisibility(8);
                        movieUIActivity2.tvProgressBar.setVisibility(8);
                    }
                    // markUpdated and updateDateStatus run on every tick, so the panel reads as
                    // updated from the first run onward.
                    PreferencesHelper prefs = movieUIActivity2.preferences;
                    int i2 = AppConstants.MODE;
                    prefs.markUpdated("date_tv");
                    movieUIActivity2.updateDateStatus(movieUIActivity2.preferences.getString("date_tv").isEmpty(), "date_tv", false);
                    movieUIActivity2.tvHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            case 1:
                MovieUIActivity movieUIActivity3 = this.activity;
                int i3 = movieUIActivity3.moviesProgress;
                if (i3 < 100) {
                    movieUIActivity3.moviesProgress = i3 + 1;
                    movieUIActivity3.moviesProgressBar.setProgress(i3 + 1);
                    MovieUIActivity movieUIActivity4 = this.activity;
                    // At 99 the movies container and bar disappear. The next run sets 100, marks
                    // again and reposts, and the run after that finds 100 and stops without
                    // reposting.
                    if (movieUIActivity4.moviesProgress == 99) {
                        movieUIActivity4.findViewById(R.id.vod_movie_progress_container).setVisibility(8);
                        movieUIActivity4.moviesProgressBar.setVisibility(8);
                    }
                    PreferencesHelper kq2 = movieUIActivity4.preferences;
                    int i4 = AppConstants.MODE;
                    kq2.markUpdated("date_movies");
                    movieUIActivity4.updateDateStatus(movieUIActivity4.preferences.getString("date_movies").isEmpty(), "date_movies", false);
                    movieUIActivity4.moviesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            default:
                MovieUIActivity movieUIActivity5 = this.activity;
                int i5 = movieUIActivity5.seriesProgress;
                if (i5 < 100) {
                    movieUIActivity5.seriesProgress = i5 + 1;
                    movieUIActivity5.seriesProgressBar.setProgress(i5 + 1);
                    MovieUIActivity movieUIActivity6 = this.activity;
                    // Series follows the same pattern on seriesProgress, seriesHandler and
                    // date_series; starting at 0, it takes about one second of 10 ms steps.
                    if (movieUIActivity6.seriesProgress == 99) {
                        movieUIActivity6.findViewById(R.id.vod_series_progress_container).setVisibility(8);
                        movieUIActivity6.seriesProgressBar.setVisibility(8);
                    }
                    PreferencesHelper kq3 = movieUIActivity6.preferences;
                    int i6 = AppConstants.MODE;
                    kq3.markUpdated("date_series");
                    movieUIActivity6.updateDateStatus(movieUIActivity6.preferences.getString("date_series").isEmpty(), "date_series", false);
                    movieUIActivity6.seriesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
