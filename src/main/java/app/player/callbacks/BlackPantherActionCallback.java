/*
 * Bridges dialog callbacks to a BlackPantherActivity. onAction turns the kind code into one of the
 * activity's three update methods. onConfirm sends the user to UsersListActivity, first clearing
 * stored catalogue data and the current user when a login is recorded. One instance serves as
 * ActionCallback, ActionListener and ConfirmCallback, and it holds only the activity and the kind
 * fixed at construction.
 */
package app.player.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.BlackPantherActivity;

import app.player.interfaces.ActionCallback;
import app.player.interfaces.ActionListener;
import app.player.interfaces.ConfirmCallback;

public final class BlackPantherActionCallback implements ActionCallback, ActionListener, ConfirmCallback {
    public final BlackPantherActivity activity;
    // Selects which update the action starts.
    public final int kind;

    @Override
    public void onAction() {
        BlackPantherActivity activity = this.activity;
        // Codes 0 and 4 start the movies update, 1 and 5 start series, and 2 and 3 start live TV.
        // Any other code, for example 6 or -1, falls through to the live TV update after the
        // switch.
        switch (kind) {
            case 0: {
                activity.updateMovies();
                return;
            }
            case 1: {
                activity.updateSeries();
                return;
            }
            case 2: {
                activity.updateTv();
                return;
            }
            case 3: {
                activity.updateTv();
                return;
            }
            case 4: {
                activity.updateMovies();
                return;
            }
            case 5: {
                activity.updateSeries();
                return;
            }
        }
        activity.updateTv();
    }

    @Override
    public void onConfirm() {
        BlackPantherActivity activity = this.activity;
        Intent intent = new Intent(activity, UsersListActivity.class);
        // The cached catalogue is wiped and the current user removed only when isLogged() holds.
        // Otherwise the list screen opens with "from" set to "app" and nothing is cleared.
        if (activity.preferences.isLogged()) {
            // Live, movie and series counts are reset to 0 and their list and category JSON
            // strings set to null, so the next session has to reload them. apply() writes the
            // change asynchronously.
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
            editor.apply();
            activity.dbHelper.deleteCurrentUser();
            activity.preferences.resetLogin();
            // NEW_TASK together with CLEAR_TASK drops the existing back stack, so the list screen
            // becomes the root of a fresh task after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.account_deleted_from_db), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        // finish() runs in both branches, so this screen never stays beneath the list screen.
        activity.startActivity(intent);
        activity.finish();
    }
    public BlackPantherActionCallback(BlackPantherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
