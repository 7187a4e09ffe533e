/*
 * Drives the movies panel of MovieUIActivity through a content update. showProgress opens the
 * loading dialog and starts a MovieProgressRunnable that climbs the bar to 50. onDateResult closes
 * the dialog and then either finishes the bar to 100 with a success toast, or hides the bar and
 * reports the failure. saveLogin stores a returned account and flags the session as logged in. The
 * bar value lives in the activity's moviesProgress, and both runnables post on moviesHandler.
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.MovieUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;
import app.player.listeners.LoadResultListener;
import app.player.listeners.LoginCallback;
import app.dialogs.ErrorDialogHelper;

public final class MovieLoadCallback implements LoginCallback, LoadResultListener {
    public final MovieUIActivity activity;
    /**
     * Mode 1 makes showProgress do nothing; any other value runs the full progress setup.
     */
    public final int mode;

    public MovieLoadCallback(MovieUIActivity movieUIActivity, int i) {
        this.mode = i;
        this.activity = movieUIActivity;
    }

    private void noOp() {}

    @Override // listeners.LoginCallback
    public void saveLogin(String str, String str2, String str3, String str4, int i, String str5, String str6, String str7, String str8, String str9, String str10, String str11, boolean z, String str12, int i2, String str13, String str14, String str15, String str16, String str17, int i3, String str18, String str19) {
        MovieUIActivity movieUIActivity = this.activity;
        // Nothing is saved once the activity is finishing, or when the status string is anything
        // but "1".
        if (!movieUIActivity.isFinishing()) {
            if (str.equals("1")) {
                movieUIActivity.preferences.saveAccount(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
                PreferencesHelper prefs = movieUIActivity.preferences;
                // The shared editor is used. apply() updates memory at once and writes to disk
                // in the background.
                SharedPreferences.Editor editor = prefs.editor;
                editor.putBoolean("islogged", true);
                editor.apply();
            }
        }
    }

    @Override // listeners.LoadResultListener
    public void onDateResult(String str, String str2) {
        MovieUIActivity movieUIActivity = this.activity;
        // The dialog is dismissed before the finishing check, so it closes even when the activity
        // is going away.
        movieUIActivity.loadingDialog.dismiss();
        if (!movieUIActivity.isFinishing()) {
            if (str.equals("1")) {
                // Mode 1 continues from the current moviesProgress. For example, from 50 it needs
                // 50 ticks of 10 ms, about half a second, to reach 100.
                movieUIActivity.moviesHandler.postDelayed(new MovieProgressRunnable(this, 1), 10L);
                PreferencesHelper prefs = movieUIActivity.preferences;
                int i = AppConstants.MODE;
                prefs.markUpdated("date_movies");
                movieUIActivity.updateDateStatus(movieUIActivity.preferences.getString("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(movieUIActivity, movieUIActivity.getString(R.string.update_success), 0).show();
                return;
            }
            PreferencesHelper kq2 = movieUIActivity.preferences;
            int i2 = AppConstants.MODE;
            // On any status other than "1", the update mark is cleared and the status is redrawn
            // with true. Status "3" shows str2 in an error dialog; anything else gets a generic
            // failure toast.
            kq2.clearUpdated("date_movies");
            movieUIActivity.updateDateStatus(movieUIActivity.preferences.getString("date_movies").isEmpty(), "date_movies", true);
            movieUIActivity.moviesProgressBar.setVisibility(8);
            if (str.equals("3")) {
                ErrorDialogHelper.show(movieUIActivity, str2, 0);
            } else {
                Toast.makeText(movieUIActivity, movieUIActivity.getString(R.string.update_failed), 0).show();
            }
        }
    }

    @Override // listeners.LoadResultListener
    public void showProgress() {
        switch (this.mode) {
            case 1:
                return;
            default:
                MovieUIActivity movieUIActivity = this.activity;
                movieUIActivity.loadingDialog.show();
                movieUIActivity.findViewById(R.id.vod_movie_progress_container).setVisibility(0);
                movieUIActivity.moviesProgressBar.setVisibility(0);
                // Resetting the counter to 0 before posting makes the mode 0 runnable start from
                // an empty bar.
                movieUIActivity.moviesProgress = 0;
                movieUIActivity.moviesProgressBar.setProgress(0);
                movieUIActivity.moviesHandler.postDelayed(new MovieProgressRunnable(this, 0), 20L);
                return;
        }
    }
}
