/*
 * Handles the movie load in VUIActivity and also stores login results. For any mode but 0,
 * showProgress opens the loading dialog, shows the movie label and bar, resets moviesProgress and
 * starts VUIMoviesProgress in mode 0. onDateResult closes the dialog, then either runs the bar to
 * the end and marks "date_movies" updated, or clears that key and hides the bar. saveLogin saves
 * the account and sets "islogged" when the status is "1".
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.VUIActivity;

import app.constants.AppConstants;
import app.dialogs.ErrorDialogHelper;
import app.player.listeners.LoadResultListener;
import app.player.listeners.LoginCallback;

public final class VUIMoviesResultCallback implements LoginCallback, LoadResultListener {

    public final VUIActivity activity;
    public final int mode;

    public VUIMoviesResultCallback(VUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A result of "1" is success, "3" shows the message in an error dialog, and any other value
     * gives a generic toast. Unlike showProgress, this method ignores mode.
     */
    @Override
    public void onDateResult(String result, String message) {
        VUIActivity activity = this.activity;
        // The dialog is dismissed before the finishing check, so it closes even when the activity
        // is finishing; everything else is skipped in that case.
        activity.loadingDialog.dismiss();
        if (!activity.isFinishing()) {
            if (result.equals("1")) {
                activity.moviesHandler.postDelayed(new VUIMoviesProgress(this, 1), 10L);
                int code = AppConstants.CODE;
                activity.prefs.markUpdated("date_movies");
                activity.updateDateState(activity.prefs.getString("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
            } else {
                int code = AppConstants.CODE;
                activity.prefs.clearUpdated("date_movies");
                // The key is cleared before its emptiness is read, and true is passed only on this
                // failure path.
                activity.updateDateState(activity.prefs.getString("date_movies").isEmpty(), "date_movies", true);
                activity.moviesProgressBar.setVisibility(View.GONE);
                if (result.equals("3")) {
                    ErrorDialogHelper.show(activity, message, 0);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Works only for status "1" with an activity that is not finishing; otherwise nothing is
     * stored. Every argument after status except k is forwarded to saveAccount in the same order.
     */
    @Override
    public void saveLogin(String status, String a, String b, String c, int d, String e, String f, String g, String h, String i, String j, String k, boolean l, String user, int n, String o, String p, String q, String r, String s, int t, String u, String v) {
        VUIActivity activity = this.activity;
        if (!activity.isFinishing() && status.equals("1")) {
            activity.prefs.saveAccount(a, b, c, d, e, f, g, h, i, j, l, user, n, o, p, q, r, s, t, u, v);
            SharedPreferences.Editor editor = activity.prefs.editor;
            // Set on the shared editor after saveAccount. apply() changes memory at once and writes to disk
            // asynchronously.
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override
    public final void showProgress() {
        switch (mode) {
            // Mode 0 does nothing here, so an instance built with mode 0 shows no dialog or bar.
            case 0:
                break;
            default:
                {
                    VUIActivity activity = this.activity;
                    activity.loadingDialog.show();
                    activity.findViewById(R.id.text_movie).setVisibility(View.VISIBLE);
                    activity.moviesProgressBar.setVisibility(View.VISIBLE);
                    // The reset is needed because VUIMoviesProgress mode 0 stops at once when the
                    // count is already 50 or more.
                    activity.moviesProgress = 0;
                    activity.moviesProgressBar.setProgress(0);
                    activity.moviesHandler.postDelayed(new VUIMoviesProgress(this, 0), 20L);
                    break;
                }
        }
    }
}
