/*
 * Turns dialog events into calls on HalloweenUIActivity. Each instance carries a mode fixed at
 * construction, which only onAction reads. onConfirm ignores the mode and runs the logout flow.
 * HalloweenDateLongClickListener builds instances with modes 2, 7 and 1 and gives them to
 * DateHelper.showUpdateDialog.
 */
package app.player.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.HalloweenUIActivity;

import app.player.interfaces.ActionCallback;
import app.player.interfaces.ActionListener;
import app.player.interfaces.ConfirmCallback;

/**
 * Confirm and logout callbacks for HalloweenUIActivity. The mode picks which list onAction()
 * reloads.
 */
public final class HalloweenActionHandler implements ConfirmCallback, ActionCallback, ActionListener {

    /**
     * Read only by onAction. onConfirm behaves the same for every value.
     */
    public final int mode;
    public final HalloweenUIActivity activity;
    public HalloweenActionHandler(HalloweenUIActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }


    /**
     * Modes 0, 2 and 6 reload TV. Modes 1 and 4 reload series. Mode 3 and every unlisted value (5,
     * 7, negatives) reload movies. For example, the mode 7 instance made for a long press on
     * "date_movies" falls to the default branch and reloads movies.
     */
    @Override
    public void onAction() {
        HalloweenUIActivity activity = this.activity;
        switch ( mode) {
            case 0:
                activity.reloadTv();
                break;
            case 1:
                activity.reloadSeries();
                break;
            case 2:
                activity.reloadTv();
                break;
            case 3:
                activity.reloadMovies();
                break;
            case 4:
                activity.reloadSeries();
                break;
            case 6:
                activity.reloadTv();
                break;
            default:
                activity.reloadMovies();
                break;
        }
    }
    /**
     * Always finishes this activity. When prefs.isLogged() is true, the cached JSON and its counts are
     * dropped first and the users list opens as a fresh task. Otherwise the launch carries "from"
     * = "app".
     */
    @Override
    public void onConfirm() {
        HalloweenUIActivity activity = this.activity;
        Intent intent = new Intent(activity, UsersListActivity.class);
        if (activity.prefs.isLogged()) {
            // Clears the cached live, movie and series lists and their categories in the
            // "streambox_json" preferences file. Each count is set to 0, and putString with null
            // removes that key.
            SharedPreferences.Editor edit = activity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
            edit.putInt("live_size_all", 0);
            edit.putString("json_live", null);
            edit.putString("json_live_cat", null);
            edit.putInt("movie_size_all", 0);
            edit.putString("json_movie", null);
            edit.putString("json_movie_cat", null);
            edit.putInt("series_size_all", 0);
            edit.putString("json_series", null);
            edit.putString("json_series_cat", null);
            // apply() updates memory at once and writes to disk in the background, so finishing
            // the activity right after does not wait on I/O.
            edit.apply();
            // The stored user and the login flag are dropped only after the cache edit has been
            // queued.
            activity.dataHelper.deleteCurrentUser();
            activity.prefs.resetLogin();
            // NEW_TASK together with CLEAR_TASK discards the current back stack, so Back cannot
            // return to the logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, activity.getString(2131886332), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        // In the logged-out branch no flags are set, so the users list is pushed onto the current
        // task before this activity finishes.
        activity.startActivity(intent);
        activity.finish();
    }


}
