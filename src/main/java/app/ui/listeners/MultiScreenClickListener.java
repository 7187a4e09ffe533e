/*
 * Handles clicks on the multi-screen settings screen, choosing between back navigation and a
 * helper call according to the kind given at construction.
 */
package app.ui.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.awkng.player.activity.setting.SettingMultiScreenActivity;

import app.player.util.DateHelper;
import player.PlaybackState;

// Kind 0 goes back; any other kind hands the activity to the helper with a follow-up action.
public final class MultiScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingMultiScreenActivity activity;

    public MultiScreenClickListener(SettingMultiScreenActivity settingMultiScreenActivity, int i) {
        this.kind = i;
        this.activity = settingMultiScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SettingMultiScreenActivity.INIT_MARKER;
                // Goes through the activity's back handling rather than finish, so back callbacks
                // registered on the ComponentActivity dispatcher run first.
                componentActivity.onBackPressed();
                return;
            default:
                int i2 = SettingMultiScreenActivity.INIT_MARKER;
                // The helper receives the activity and a PlaybackState built from 12 and the same
                // activity as the follow-up action; a new one is created on each click.
                DateHelper.startThen(componentActivity, new PlaybackState(12, componentActivity));
                return;
        }
    }
}
