/*
 * Handles a movies content update for OneUIActivity. showProgress opens progressDialog and starts
 * a OneUiProgressTask on moviesHandler after 20 ms. onDateResult closes the dialog. On status "1"
 * it posts another OneUiProgressTask, marks date_movies updated and shows a success toast;
 * otherwise it clears the mark, hides the bar and reports the error. saveLogin stores the account
 * and sets islogged.
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.OneUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;
import app.player.listeners.LoadResultListener;
import app.player.listeners.LoginCallback;
import app.dialogs.ErrorDialogHelper;

public final class OneUIMovieLoadCallback implements LoginCallback, LoadResultListener {
    public final OneUIActivity activity;
    /**
     * Mode 0 turns showProgress into a no-op; other values run the full setup.
     */
    public final int mode;

    public OneUIMovieLoadCallback(OneUIActivity oneUIActivity, int i) {
        this.mode = i;
        this.activity = oneUIActivity;
    }

    private void noOp() {}

    @Override // listeners.LoginCallback
    public void saveLogin(String str, String str2, String str3, String str4, int i, String str5, String str6, String str7, String str8, String str9, String str10, String str11, boolean z, String str12, int i2, String str13, String str14, String str15, String str16, String str17, int i3, String str18, String str19) {
        OneUIActivity oneUIActivity = this.activity;
        // Both conditions must hold. A finishing activity, or a status other than "1", leaves
        // preferences untouched.
        if (!oneUIActivity.isFinishing() && str.equals("1")) {
            oneUIActivity.preferences.saveAccount(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
            PreferencesHelper prefs = oneUIActivity.preferences;
            // The shared editor is used. apply() updates memory now and writes to disk later.
            SharedPreferences.Editor editor = prefs.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override // listeners.LoadResultListener
    public void onDateResult(String str, String str2) {
        OneUIActivity oneUIActivity = this.activity;
        // Dismissed first, even if the activity is finishing.
        oneUIActivity.progressDialog.dismiss();
        if (!oneUIActivity.isFinishing()) {
            if (str.equals("1")) {
                oneUIActivity.moviesHandler.postDelayed(new OneUiProgressTask(this, 1), 10L);
                PreferencesHelper prefs = oneUIActivity.preferences;
                int i = AppConstants.MODE;
                prefs.markUpdated("date_movies");
                // updateDateStatus receives whether the stored date is empty, plus false on
                // success; the failure path below passes true.
                oneUIActivity.updateDateStatus(oneUIActivity.preferences.getString("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(oneUIActivity, oneUIActivity.getString(R.string.update_success), 0).show();
                return;
            }
            PreferencesHelper kq2 = oneUIActivity.preferences;
            int i2 = AppConstants.MODE;
            kq2.clearUpdated("date_movies");
            oneUIActivity.updateDateStatus(oneUIActivity.preferences.getString("date_movies").isEmpty(), "date_movies", true);
            oneUIActivity.moviesProgressBar.setVisibility(8);
            // Status "3" shows str2 in an error dialog; other failures get a generic toast.
            if (str.equals("3")) {
                ErrorDialogHelper.show(oneUIActivity, str2, 0);
            } else {
                Toast.makeText(oneUIActivity, oneUIActivity.getString(R.string.update_failed), 0).show();
            }
        }
    }

    @Override // listeners.LoadResultListener
    public final void showProgress() {
        switch (this.mode) {
            case 0:
                return;
            default:
                OneUIActivity oneUIActivity = this.activity;
                oneUIActivity.progressDialog.show();
                oneUIActivity.findViewById(R.id.vod_movie_progress_container).setVisibility(0);
                oneUIActivity.moviesProgressBar.setVisibility(0);
                // The counter is zeroed so the animation started below begins from an empty bar.
                oneUIActivity.moviesProgress = 0;
                oneUIActivity.moviesProgressBar.setProgress(0);
                oneUIActivity.moviesHandler.postDelayed(new OneUiProgressTask(this, 0), 20L);
                return;
        }
    }
}
