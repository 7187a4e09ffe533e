/*
 * Connects dialogs to a VUIActivity. onAction turns the kind code into updateSeries, updateTv or
 * updateMovies. onConfirm opens UsersListActivity, first clearing stored content lists, the
 * current user and the login when one is recorded. The code mapping differs from
 * BlackPantherActionCallback, so kind values cannot be exchanged between the two.
 */
package app.player.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.VUIActivity;

import app.player.interfaces.ActionCallback;
import app.player.interfaces.ConfirmCallback;
import app.player.interfaces.ActionListener;

public final class VUiActionCallback implements ActionCallback, ConfirmCallback, ActionListener {
    public final VUIActivity activity;
    // Selects which update the action starts.
    public final int kind;

    @Override
    public void onAction() {
        VUIActivity activity = this.activity;
        // Codes 0 and 4 start series, 1, 2 and 6 start live TV, and 3 starts movies. Every other
        // code, including 5 and the 7 passed by VUiLongClickListener, reaches updateMovies after
        // the switch.
        switch (kind) {
            case 0: {
                activity.updateSeries();
                return;
            }
            case 1: {
                activity.updateTv();
                return;
            }
            case 2: {
                activity.updateTv();
                return;
            }
            case 3: {
                activity.updateMovies();
                return;
            }
            case 4: {
                activity.updateSeries();
                return;
            }
            case 6: {
                activity.updateTv();
                return;
            }
        }
        activity.updateMovies();
    }

    @Override
    public void onConfirm() {
        VUIActivity activity = this.activity;
        Intent intent = new Intent(activity, UsersListActivity.class);
        // The stored lists, counts and current user are removed only when isLogged() holds. Otherwise
        // "from" is set to "app" and nothing is cleared.
        if (activity.prefs.isLogged()) {
            // Each content type's count is reset to 0 and its list and category JSON set to null;
            // apply() commits the change asynchronously.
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
            activity.prefs.resetLogin();
            // Clearing the task leaves the user list as the only screen once the account is
            // removed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.account_deleted_from_db), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        // The activity finishes in both branches, so it never stays beneath the list screen.
        activity.startActivity(intent);
        activity.finish();
    }
    public VUiActionCallback(VUIActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
