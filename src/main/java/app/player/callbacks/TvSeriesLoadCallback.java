/*
 * Reports a content update to the TV or series panel of MovieUIActivity. showProgress shows
 * loadingDialog, reveals the panel's views, zeroes the panel counter and posts a starting
 * runnable. onDateResult dismisses the dialog. On status "1" it posts a finishing runnable, marks
 * the panel's date key updated and shows a success toast; otherwise it clears the mark, hides the
 * bar and reports the error. Progress state lives in the activity's tvProgress or seriesProgress,
 * and the runnables post on tvHandler or seriesHandler.
 */
package app.player.callbacks;

import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.MovieUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;
import app.player.listeners.LoadResultListener;
import app.dialogs.ErrorDialogHelper;
import com.squareup.picasso.Callback;

/**
 * One instance serves two panels: mode 0 drives the TV panel and any other mode drives the series
 * panel. onSuccess and onError hide the loader view when an image result arrives.
 */
public final class TvSeriesLoadCallback implements LoadResultListener, Callback {
    public final MovieUIActivity activity;
    /**
     * 0 selects the TV panel; any other value selects the series panel.
     */
    public final int mode;

    public TvSeriesLoadCallback(MovieUIActivity movieUIActivity, int i) {
        this.mode = i;
        this.activity = movieUIActivity;
    }

    @Override // listeners.LoadResultListener
    public void onDateResult(String str, String str2) {
        switch (this.mode) {
            case 0:
                MovieUIActivity movieUIActivity = this.activity;
                movieUIActivity.loadingDialog.dismiss();
                // The dialog is closed before this check so it never stays open on a finishing
                // activity; past the check, nothing else runs.
                if (!movieUIActivity.isFinishing()) {
                    if (str.equals("1")) {
                        // Syncs the bar with the stored tvProgress before the mode 1
                        // MovieProgressRunner is posted 10 ms later.
                        movieUIActivity.tvProgressBar.setProgress(movieUIActivity.tvProgress);
                        movieUIActivity.tvHandler.postDelayed(new MovieProgressRunner(this, 1), 10L);
                        PreferencesHelper prefs = movieUIActivity.preferences;
                        int i = AppConstants.MODE;
                        prefs.markUpdated("date_tv");
                        movieUIActivity.updateDateStatus(movieUIActivity.preferences.getString("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(movieUIActivity, movieUIActivity.getString(R.string.update_success), 0).show();
                        return;
                    }
                    // On failure, the date_tv mark is cleared and updateDateStatus gets true
                    // instead of false. Status "3" puts str2 in an error dialog; anything else
                    // gives the generic failure toast.
                    PreferencesHelper kq2 = movieUIActivity.preferences;
                    int i2 = AppConstants.MODE;
                    kq2.clearUpdated("date_tv");
                    movieUIActivity.updateDateStatus(movieUIActivity.preferences.getString("date_tv").isEmpty(), "date_tv", true);
                    movieUIActivity.tvProgressBar.setVisibility(8);
                    if (str.equals("3")) {
                        ErrorDialogHelper.show(movieUIActivity, str2, 0);
                        return;
                    } else {
                        Toast.makeText(movieUIActivity, movieUIActivity.getString(R.string.update_failed), 0).show();
                        return;
                    }
                }
                return;
            default:
                MovieUIActivity movieUIActivity2 = this.activity;
                movieUIActivity2.loadingDialog.dismiss();
                if (!movieUIActivity2.isFinishing()) {
                    if (str.equals("1")) {
                        // SeriesProgressRunnable mode 1 finishes the bar from the current
                        // seriesProgress, for example from 50 to 100 over about half a second,
                        // hiding it at 99.
                        movieUIActivity2.seriesHandler.postDelayed(new SeriesProgressRunnable(this, 1), 10L);
                        PreferencesHelper kq3 = movieUIActivity2.preferences;
                        int i3 = AppConstants.MODE;
                        kq3.markUpdated("date_series");
                        movieUIActivity2.updateDateStatus(movieUIActivity2.preferences.getString("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(movieUIActivity2, movieUIActivity2.getString(R.string.update_success), 0).show();
                        return;
                    }
                    // Same failure handling as the TV branch, applied to date_series and the
                    // series bar.
                    PreferencesHelper kq4 = movieUIActivity2.preferences;
                    int i4 = AppConstants.MODE;
                    kq4.clearUpdated("date_series");
                    movieUIActivity2.updateDateStatus(movieUIActivity2.preferences.getString("date_series").isEmpty(), "date_series", true);
                    movieUIActivity2.seriesProgressBar.setVisibility(8);
                    if (str.equals("3")) {
                        ErrorDialogHelper.show(movieUIActivity2, str2, 0);
                        return;
                    } else {
                        Toast.makeText(movieUIActivity2, movieUIActivity2.getString(R.string.update_failed), 0).show();
                        return;
                    }
                }
                return;
        }
    }

    @Override // listeners.LoadResultListener
    public void showProgress() {
        switch (this.mode) {
            case 0:
                MovieUIActivity movieUIActivity = this.activity;
                movieUIActivity.loadingDialog.show();
                // The TV panel reveals its date text, status text, refresh button, container and
                // bar, which ProgressTicker's TV branch hides again at 99.
                movieUIActivity.findViewById(R.id.vod_tv_text_date).setVisibility(0);
                movieUIActivity.findViewById(R.id.vod_tv_text_status).setVisibility(0);
                movieUIActivity.findViewById(R.id.vod_tv_refresh).setVisibility(0);
                movieUIActivity.findViewById(R.id.vod_tv_progress_container).setVisibility(0);
                movieUIActivity.tvProgressBar.setVisibility(0);
                // Zeroing the counter before posting makes the runnable start from an empty bar;
                // it runs 20 ms later.
                movieUIActivity.tvProgress = 0;
                movieUIActivity.tvProgressBar.setProgress(0);
                movieUIActivity.tvHandler.postDelayed(new MovieProgressRunner(this, 0), 20L);
                return;
            default:
                MovieUIActivity movieUIActivity2 = this.activity;
                movieUIActivity2.loadingDialog.show();
                movieUIActivity2.findViewById(R.id.vod_series_progress_container).setVisibility(0);
                movieUIActivity2.seriesProgressBar.setVisibility(0);
                movieUIActivity2.seriesProgress = 0;
                movieUIActivity2.seriesProgressBar.setProgress(0);
                // SeriesProgressRunnable mode 0 climbs the series bar to 50 while the update is
                // pending.
                movieUIActivity2.seriesHandler.postDelayed(new SeriesProgressRunnable(this, 0), 20L);
                return;
        }
    }

    /**
     * Picasso image callback. On success, the activity's static reloadContent runs before the
     * cvLoader view is hidden.
     */
    @Override // imaging.ResultListener
    public void onSuccess() {
        MovieUIActivity movieUIActivity = this.activity;
        MovieUIActivity.reloadContent(movieUIActivity);
        movieUIActivity.findViewById(R.id.cvLoader).setVisibility(8);
    }

    /**
     * The exception is not inspected. The loader is hidden just as on success, but content is not
     * reloaded.
     */
    @Override // imaging.ResultListener
    public void onError(Exception exc) {
        this.activity.findViewById(R.id.cvLoader).setVisibility(8);
    }
}
