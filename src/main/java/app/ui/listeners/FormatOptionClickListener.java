/*
 * Handles clicks on the format settings screen, with one listener instance per control told apart
 * by kind, either closing the activity or recording the chosen format index on it.
 */
package app.ui.listeners;

import android.view.View;

import com.awkng.player.activity.setting.SettingFormatActivity;

// Kind 0 closes the screen; the other kinds pick a format option.
public final class FormatOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingFormatActivity activity;

    public FormatOptionClickListener(SettingFormatActivity settingFormatActivity, int i) {
        this.kind = i;
        this.activity = settingFormatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingFormatActivity settingFormatActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = SettingFormatActivity.INIT_MARKER;
                settingFormatActivity.finish();
                return;
            case 1:
                // Kinds map to indexes shifted by one: kind 1 stores 0 and kind 2 stores 1;
                // selection only updates the field and nothing is saved here.
                settingFormatActivity.selectedFormat = 0;
                return;
            case 2:
                settingFormatActivity.selectedFormat = 1;
                return;
            // Every other kind, including 3 or a negative value, selects index 2.
            default:
                settingFormatActivity.selectedFormat = 2;
                return;
        }
    }
}
