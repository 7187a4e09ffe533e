/*
 * Receives the movie-list load events of HalloweenUIActivity, plus the account data a login
 * produces. showProgress opens the progress dialog and posts a mode 0 MoviesProgressRunner, which
 * creeps the movie bar toward 50 every 20ms. onDateResult dismisses the dialog and, on code "1",
 * posts a mode 1 runner that carries the bar on to 100 every 10ms. Both runners share the
 * activity's moviesProgress field and moviesHandler, so the second continues from wherever the
 * first stopped. saveLogin hands the account to PreferencesHelper and then sets the login flag.
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.HalloweenUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;
import app.dialogs.ErrorDialogHelper;
import app.player.listeners.LoadResultListener;
import app.player.listeners.LoginCallback;

/**
 * Movies load and login callbacks for {@link HalloweenUIActivity}.
 */
public final class HalloweenResultCallback implements LoginCallback, LoadResultListener {
    /**
     * Only showProgress reads it: 0 turns showProgress into a no-op.
     */
    public final int mode;
    public final HalloweenUIActivity activity;

    public HalloweenResultCallback(HalloweenUIActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    private void reset() {}

    @Override
    public void onDateResult(String code, String message) {
        HalloweenUIActivity activity = this.activity;
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            if (code.equals("1")) {
                // The ramp starts 10ms later from whatever moviesProgress the mode 0 runner
                // reached. If that runner is still below 50, both post to moviesHandler and each
                // adds one per run until its own limit.
                activity.moviesHandler.postDelayed(new MoviesProgressRunner(this, 1), 10);
                PreferencesHelper prefs = activity.prefs;
                int i = AppConstants.POSITION_NO_OVERLAY;
                prefs.markUpdated("date_movies");
                activity.updateDateView(activity.prefs.getString("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(activity, activity.getString(2131886117), 0).show();

            } else {
                PreferencesHelper prefs = activity.prefs;
                int i = AppConstants.POSITION_NO_OVERLAY;
                // Failure uses clearUpdated where success uses markUpdated, and it passes true to updateDateView.
                prefs.clearUpdated("date_movies");
                activity.updateDateView(activity.prefs.getString("date_movies").isEmpty(), "date_movies", true);
                // 8 is View.GONE. Only the bar is hidden here; dlg_movies_server keeps the VISIBLE
                // state that showProgress gave it.
                activity.moviesProgressBar.setVisibility(8);
                if (code.equals("3")) {
                    ErrorDialogHelper.show(activity, message, 0);
                } else {
                    Toast.makeText(activity, activity.getString(2131886221), 0).show();
                }
            }
        }
    }

    @Override
    public void showProgress() {
        // Any non-zero mode resets the counter and bar to 0 before posting, so each load starts
        // its bar from zero.
        switch ( mode) {
            case 0:
                break;
            default:
                HalloweenUIActivity activity = this.activity;
                activity.progressDialog.show();
                activity.findViewById(R.id.dlg_movies_server).setVisibility(View.VISIBLE);
                activity.moviesProgressBar.setVisibility(View.VISIBLE);
                activity.moviesProgress = 0;
                activity.moviesProgressBar.setProgress(0);
                // The first tick comes 20ms later. The mode 0 runner stops adding at 50 and leaves
                // the rest of the bar to onDateResult.
                activity.moviesHandler.postDelayed(new MoviesProgressRunner(this, 0), 20);
                break;
        }
    }

    /**
     * Ignored once the activity is finishing. Otherwise the account fields go to prefs.saveAccount, and
     * "islogged" is set only after that call.
     */
    @Override
    public void saveLogin(String userName, String password, String status, String outputFormats, int authStatus,
                               String serverProtocol, String baseUrl, String serverPort, String https_port,
                               String serverTimezone, String timestamp, String timestampError, boolean isTrial,
                               String activeCons, int createdAt, String maxConnections, String allowedOutputFormats,
                               String username, String statusCopy, String serverName, int expDate,
                               String user_info, String live_epg) {
        HalloweenUIActivity activity = this.activity;
        // userName is only compared with "1" and is not passed on. The remaining fields go to
        // saveAccount in order, except timestampError, which is not used.
        if (!activity.isFinishing() && userName.equals("1")) {
            activity.prefs.saveAccount(password, status, outputFormats, authStatus, serverProtocol, baseUrl, serverPort, https_port, serverTimezone, timestamp,
                    isTrial, activeCons, createdAt, maxConnections, allowedOutputFormats, username, statusCopy, serverName, expDate, user_info, live_epg);
            PreferencesHelper prefs = activity.prefs;
            // Writes through the helper's own editor field, so "islogged" goes to whatever
            // preferences file that editor was opened on.
            SharedPreferences.Editor edit = prefs.editor;
            edit.putBoolean("islogged", true);
            edit.apply();

        }
    }


}
