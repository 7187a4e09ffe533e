/*
 * Checks that choosing the 12-hour clock on the time-format screen does two things: it stores
 * "time_format" as true, and it changes how ViewUtils.formatTime renders a timestamp once the
 * format is read back through PreferencesHelper.
 */
package com.awkng.player.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.awkng.player.R;
import com.awkng.player.activity.setting.SettingTimeFormatActivity;
import app.data.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.utils.ViewUtils;

/* Clock format: the 12 h choice is what gets saved, and EPG times are then shown in 12 h. */
@RunWith(RobolectricTestRunner.class)
public class SettingTimeFormatActivityTest {
    @Test
    public void twelveHourChoiceIsSavedAndUsed() {
        SettingTimeFormatActivity a = Robolectric.buildActivity(SettingTimeFormatActivity.class).setup().get();
        // Before anything is saved, the default format renders 13:30 in 24-hour form. This is the
        // baseline the second formatTime check is compared against.
        assertEquals("13:30", ViewUtils.formatTime("2024-01-01 13:30:00", new PreferencesHelper(a).getTimeFormat()));
        a.findViewById(R.id.rb_time_12).performClick();
        a.findViewById(R.id.btn_time_save).performClick();
        assertTrue(a.getSharedPreferences("streambox_sph", 0).getBoolean("time_format", false));
        SettingsUi.later(600);
        assertEquals("Save Data", SettingsUi.dialogMessage());
        // A new PreferencesHelper reads the flag that was just saved, so the same timestamp now
        // comes out as 01:30 PM.
        assertEquals("01:30 PM", ViewUtils.formatTime("2024-01-01 13:30:00", new PreferencesHelper(a).getTimeFormat()));
        a.findViewById(R.id.btn_time_back).performClick();
        assertTrue(a.isFinishing());
    }
}
