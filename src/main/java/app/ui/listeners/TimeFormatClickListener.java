/*
 * Handles clicks on the time format screen, with one listener per control, either closing the
 * activity or setting a flag on it that marks which of two formats is selected.
 */
package app.ui.listeners;

import android.view.View;

import com.awkng.player.activity.setting.SettingTimeFormatActivity;

// Kind 0 closes the screen; the other kinds pick one of the two time formats.
public final class TimeFormatClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingTimeFormatActivity activity;

    public TimeFormatClickListener(SettingTimeFormatActivity settingTimeFormatActivity, int i) {
        this.kind = i;
        this.activity = settingTimeFormatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingTimeFormatActivity settingTimeFormatActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SettingTimeFormatActivity.INIT_MARKER;
                settingTimeFormatActivity.finish();
                return;
            case 1:
                // Kind 1 clears the flag; the choice is only held on the activity and is not saved
                // here.
                settingTimeFormatActivity.altFormatSelected = false;
                return;
            // Every kind other than 0 and 1 sets the flag, so any extra buttons would all select
            // the same format.
            default:
                settingTimeFormatActivity.altFormatSelected = true;
                return;
        }
    }
}
