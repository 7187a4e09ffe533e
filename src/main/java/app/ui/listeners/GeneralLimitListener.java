/*
 * Receives a number selected in a picker on the general settings screen, stores it as one of two
 * limits in the screen's preferences, then refreshes the screen. Each instance writes a single
 * key, fixed by the kind given at construction.
 */
package app.ui.listeners;

import android.content.SharedPreferences;

import com.awkng.player.activity.setting.SettingGeneralActivity;

import app.player.interfaces.ValueSelectedListener;

// Kind 0 stores the live limit, any other kind the movie limit.
public final class GeneralLimitListener implements ValueSelectedListener {
    public final int kind;
    public final SettingGeneralActivity activity;

    public GeneralLimitListener(SettingGeneralActivity settingGeneralActivity, int i) {
        this.kind = i;
        this.activity = settingGeneralActivity;
    }

    @Override // listeners.ValueSelectedListener
    public final void onValueSelected(int i) {
        switch (this.kind) {
            case 0:
                SettingGeneralActivity settingGeneralActivity = this.activity;
                SharedPreferences.Editor edit = settingGeneralActivity.settings.editor;
                // Stored exactly as given, with no range check in this method.
                edit.putInt("live_limit", i);
                edit.apply();
                // Refreshes after apply, which has already updated the in-memory preferences.
                settingGeneralActivity.refreshUi();
                return;
            // Any non-zero kind writes movie_limit, so an unexpected kind value overwrites that
            // key.
            default:
                SettingGeneralActivity settingGeneralActivity2 = this.activity;
                SharedPreferences.Editor edit2 = settingGeneralActivity2.settings.editor;
                edit2.putInt("movie_limit", i);
                edit2.apply();
                settingGeneralActivity2.refreshUi();
                return;
        }
    }
}
