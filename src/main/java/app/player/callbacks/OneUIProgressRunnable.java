/*
 * Self-reposting ticker for the three OneUIActivity panels; the mode picks TV, movies or series.
 * Each run advances that panel's counter and bar by one and hides its views at 99. It also marks
 * the panel's date key updated, redraws its status, and reposts itself on the panel's handler
 * every 10 ms until the counter passes 99.
 */
package app.player.callbacks;

import com.awkng.player.R;
import com.awkng.player.activity.ui.OneUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;

public final class OneUIProgressRunnable implements Runnable {
    public final OneUIActivity activity;
    /**
     * 0 is the TV panel, 1 movies, and any other value series.
     */
    public final int mode;

    public OneUIProgressRunnable(OneUIActivity oneUIActivity, int i) {
        this.mode = i;
        this.activity = oneUIActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                OneUIActivity oneUIActivity = this.activity;
                int i = oneUIActivity.tvProgress;
                // From 0 the bar needs 100 runs, about one second at 10 ms each. A counter already
                // at 100 or more ends the loop without touching anything.
                if (i < 100) {
                    oneUIActivity.tvProgress = i + 1;
                    oneUIActivity.tvProgressBar.setProgress(i + 1);
                    OneUIActivity oneUIActivity2 = this.activity;
                    // On the TV panel, the date text, status text and refresh button are hidden
                    // along with the progress container and bar.
                    if (oneUIActivity2.tvProgress == 99) {
                        oneUIActivity2.findViewById(R.id.vod_tv_text_date).setVisibility(8);
                        oneUIActivity2.findViewById(R.id.vod_tv_text_status).setVisibility(8);
                        oneUIActivity2.findViewById(R.id.vod_tv_refresh).setVisibility(8);
                        oneUIActivity2.findViewById(R.id.vod_tv_progress_container).setVisibility(8);
                        oneUIActivity2.tvProgressBar.setVisibility(8);
                    }
                    // The mark and status redraw run on every tick, not only the last, so the date
                    // shows as updated while the bar is still moving.
                    PreferencesHelper prefs = oneUIActivity2.preferences;
                    int i2 = AppConstants.MODE;
                    prefs.markUpdated("date_tv");
                    oneUIActivity2.updateDateStatus(oneUIActivity2.preferences.getString("date_tv").isEmpty(), "date_tv", false);
                    oneUIActivity2.tvHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            case 1:
                OneUIActivity oneUIActivity3 = this.activity;
                int i3 = oneUIActivity3.moviesProgress;
                if (i3 < 100) {
                    oneUIActivity3.moviesProgress = i3 + 1;
                    oneUIActivity3.moviesProgressBar.setProgress(i3 + 1);
                    OneUIActivity oneUIActivity4 = this.activity;
                    // The views are hidden on the run that reaches 99. The run from 99 to 100
                    // still marks, redraws and reposts once, and the next run stops.
                    if (oneUIActivity4.moviesProgress == 99) {
                        oneUIActivity4.findViewById(R.id.vod_movie_progress_container).setVisibility(8);
                        oneUIActivity4.moviesProgressBar.setVisibility(8);
                    }
                    PreferencesHelper kq2 = oneUIActivity4.preferences;
                    int i4 = AppConstants.MODE;
                    kq2.markUpdated("date_movies");
                    oneUIActivity4.updateDateStatus(oneUIActivity4.preferences.getString("date_movies").isEmpty(), "date_movies", false);
                    oneUIActivity4.moviesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            default:
                OneUIActivity oneUIActivity5 = this.activity;
                int i5 = oneUIActivity5.seriesProgress;
                if (i5 < 100) {
                    oneUIActivity5.seriesProgress = i5 + 1;
                    oneUIActivity5.seriesProgressBar.setProgress(i5 + 1);
                    OneUIActivity oneUIActivity6 = this.activity;
                    // The series branch follows the same steps with seriesProgress, seriesHandler
                    // and date_series.
                    if (oneUIActivity6.seriesProgress == 99) {
                        oneUIActivity6.findViewById(R.id.vod_series_progress_container).setVisibility(8);
                        oneUIActivity6.seriesProgressBar.setVisibility(8);
                    }
                    PreferencesHelper kq3 = oneUIActivity6.preferences;
                    int i6 = AppConstants.MODE;
                    kq3.markUpdated("date_series");
                    oneUIActivity6.updateDateStatus(oneUIActivity6.preferences.getString("date_series").isEmpty(), "date_series", false);
                    oneUIActivity6.seriesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
