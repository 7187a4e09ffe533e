/*
 * Links ChristmasUIActivity actions to three callback interfaces. onAction reloads TV for modes 0
 * and 2 and for any unlisted value, movies for modes 1 and 4, and series for modes 3 and 5.
 * ChristmasLongClickListener builds instances with modes 2, 1 and 3 for its update dialogs.
 * onConfirm always opens the user list. When a user is logged in, it first wipes the cached TV,
 * movie and series JSON, deletes the current user, resets the login and starts the list as a new
 * task.
 */
package app.player.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.ChristmasUIActivity;

import app.player.interfaces.ActionCallback;
import app.player.interfaces.ActionListener;
import app.player.interfaces.ConfirmCallback;

/**
 * One object serving several action interfaces. mode selects which load onAction runs.
 */
public final class ChristmasActionCallback implements ActionCallback, ConfirmCallback, ActionListener {

    public final int mode;
    public final ChristmasUIActivity activity;

    public ChristmasActionCallback(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ChristmasUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int code = ChristmasUIActivity.CODE;
                    activity.loadTv();
                    return;
                }
            case 1:
                {
                    int code = ChristmasUIActivity.CODE;
                    activity.loadMovies();
                    return;
                }
            case 2:
                {
                    int code = ChristmasUIActivity.CODE;
                    activity.loadTv();
                    return;
                }
            case 3:
                {
                    int code = ChristmasUIActivity.CODE;
                    activity.loadSeries();
                    return;
                }
            case 4:
                {
                    int code = ChristmasUIActivity.CODE;
                    activity.loadMovies();
                    return;
                }
            case 5:
                {
                    int code = ChristmasUIActivity.CODE;
                    activity.loadSeries();
                    return;
                }
            default:
                {
                    int code = ChristmasUIActivity.CODE;
                    activity.loadTv();
                    return;
                }
        }
    }

    /**
     * Ignores mode; every instance behaves the same here.
     */
    @Override
    public void onConfirm() {
        int code = ChristmasUIActivity.CODE;
        ChristmasUIActivity activity = this.activity;
        Intent intent = new Intent(activity, UsersListActivity.class);
        if (activity.prefs.isLogged()) {
            // In SharedPreferences, putString with a null value removes the key, so the three JSON
            // entries per section are deleted while their sizes drop to 0.
            SharedPreferences.Editor editor = activity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
            editor.putInt("live_size_all", 0);
            editor.putString("json_live", null);
            editor.putString("json_live_cat", null);
            editor.putInt("movie_size_all", 0);
            editor.putString("json_movie", null);
            editor.putString("json_movie_cat", null);
            editor.putInt("series_size_all", 0);
            editor.putString("json_series", null);
            editor.putString("json_series_cat", null);
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // next activity already sees the cleared cache.
            editor.apply();
            activity.appPrefs.deleteCurrentUser();
            activity.prefs.resetLogin();
            // NEW_TASK combined with CLEAR_TASK removes the current task's activities, so Back
            // from the user list cannot return to the logged-out screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The user list receives an empty "from" after a logout and "app" otherwise.
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.user_updated_successfully), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // Runs on both branches and closes this activity after the user list is started.
        activity.finish();
    }
}
