/*
 * Carries a mode chosen at construction into dialog callbacks for MovieUIActivity.
 * MovieDateLongClickListener passes instances with modes 4, 3 and 2 to
 * DateHelper.showUpdateDialog. onAction turns the mode into a reload call; onConfirm ignores it
 * and runs the logout flow.
 */
package app.player.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.MovieUIActivity;

import app.player.interfaces.ActionCallback;
import app.player.interfaces.ActionListener;
import app.player.interfaces.ConfirmCallback;

/**
 * Confirm and logout callbacks for MovieUIActivity. The mode picks which list onAction() reloads.
 */
public final class MovieActionHandler implements ActionCallback, ActionListener, ConfirmCallback {
    public final int mode;
    public final MovieUIActivity activity;

    public MovieActionHandler(MovieUIActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }


    /**
     * Mode 1 and every unlisted value, including 0 and the 4 used for "date_tv", reload TV. Mode 2
     * reloads series and mode 3 reloads movies.
     */
    @Override
    public void onAction() {
        MovieUIActivity activity = this.activity;
        switch (this.mode) {
            case 1:
                activity.reloadTv();
                return;
            case 2:
                activity.reloadSeries();
                return;
            case 3:
                activity.reloadMovies();
                return;
            default:
                activity.reloadTv();
                return;
        }
    }

    /**
     * Always finishes this activity. When prefs.isLogged() is true, the cached JSON and its counts are
     * cleared and the users list opens as a fresh task. Otherwise "from" is "app".
     */
    @Override
    public void onConfirm() {
        MovieUIActivity activity = this.activity;
        Intent intent = new Intent(activity, UsersListActivity.class);
        // Repeats the cache cleanup of HalloweenActionHandler key for key, but through this
        // activity's preferences helper.
        if (activity.preferences.isLogged()) {
            // Count keys are set to 0, and putString with null removes each cached list and
            // category key.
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
            edit.apply();
            activity.dataHelper.deleteCurrentUser();
            activity.preferences.resetLogin();
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the
            // logged-in screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(2131886332), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        // The users list is started before finish(). In the logged-out branch it joins the current
        // task with no flags.
        activity.startActivity(intent);
        activity.finish();
    }
}
