/*
 * Carries out OneUIActivity actions chosen at construction. onAction maps a mode to one of three
 * panel refreshes. onConfirm either clears the logged-in session and restarts at the user list in
 * a fresh task, or just opens the user list. The instance holds only the activity and the mode, so
 * callers such as the date long-press handler create one object per action.
 */
package app.player.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.OneUIActivity;

import app.player.interfaces.ActionCallback;
import app.player.interfaces.ActionListener;
import app.player.interfaces.ConfirmCallback;

/**
 * One class for several OneUIActivity actions: onAction picks a refresh by mode, and onConfirm
 * leaves for the user list.
 */
public final class LogoutCallback implements ActionCallback, ConfirmCallback, ActionListener {
    public final OneUIActivity activity;
    /**
     * Selects the refresh in onAction; onConfirm does not read it.
     */
    public final int mode;

    public LogoutCallback(OneUIActivity oneUIActivity, int i) {
        this.mode = i;
        this.activity = oneUIActivity;
    }

    @Override // events.ActionCallback
    public void onAction() {
        OneUIActivity oneUIActivity = this.activity;
        // Modes 0, 1 and any unlisted value refresh TV; 2 and 4 refresh movies; 3 and 5 refresh
        // series. For example, mode 4 calls refreshMovies, the same as mode 2.
        switch (this.mode) {
            case 0:
                int i = OneUIActivity.screenMode;
                oneUIActivity.refreshTv();
                return;
            case 1:
                int i2 = OneUIActivity.screenMode;
                oneUIActivity.refreshTv();
                return;
            case 2:
                int i3 = OneUIActivity.screenMode;
                oneUIActivity.refreshMovies();
                return;
            case 3:
                int i4 = OneUIActivity.screenMode;
                oneUIActivity.refreshSeries();
                return;
            case 4:
                int i5 = OneUIActivity.screenMode;
                oneUIActivity.refreshMovies();
                return;
            case 5:
                int i6 = OneUIActivity.screenMode;
                oneUIActivity.refreshSeries();
                return;
            default:
                int i7 = OneUIActivity.screenMode;
                oneUIActivity.refreshTv();
                return;
        }
    }

    @Override // events.ActionListener
    public void onConfirm() {
        int i = OneUIActivity.screenMode;
        OneUIActivity oneUIActivity = this.activity;
        Intent intent = new Intent(oneUIActivity, UsersListActivity.class);
        // Cached lists, database and preferences are cleared only when isLogged() is true. Otherwise the
        // user list opens with "from" set to "app".
        if (oneUIActivity.preferences.isLogged()) {
            // Zeroes the cached sizes and nulls the cached JSON and category strings for the live,
            // movie and series lists, so no cached catalog is left after logout. apply() writes
            // asynchronously.
            SharedPreferences.Editor edit = oneUIActivity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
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
            oneUIActivity.databaseHelper.deleteCurrentUser();
            oneUIActivity.preferences.resetLogin();
            // NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back cannot return
            // to the logged-out screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(oneUIActivity, oneUIActivity.getString(R.string.logged_out_success), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        // The current activity finishes in both branches.
        oneUIActivity.startActivity(intent);
        oneUIActivity.finish();
    }
}
