/*
 * Drives the multi-screen settings screen under Robolectric the way a user would. Each test builds
 * a fresh activity, clicks its checkbox and buttons, and reads the results from the
 * "streambox_sph" shared preferences and from the screen's own views. The dialog text is read only
 * after SettingsUi.later has advanced the main looper's clock.
 */
package com.awkng.player.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.setting.SettingMultiScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/* Multi-screen switch: save stores is_screen; apply shows the stored value again; back leaves. */
@RunWith(RobolectricTestRunner.class)
public class SettingMultiScreenActivityTest {
    @Test
    public void saveStoresTheSwitch() {
        SettingMultiScreenActivity a = Robolectric.buildActivity(SettingMultiScreenActivity.class).setup().get();
        // The box starts unchecked, as the second test asserts, so this one click turns the switch
        // on before it is saved.
        a.findViewById(R.id.cb_multi_screen).performClick();
        a.findViewById(R.id.btn_multi_save).performClick();
        assertTrue(a.getSharedPreferences("streambox_sph", 0).getBoolean("is_screen", false));
        // 600 ms of looper clock gets past the 500 ms delayed step, so the dialog is already
        // showing when its message is read.
        SettingsUi.later(600);
        assertEquals("Save Data", SettingsUi.dialogMessage());
    }

    @Test
    public void applyShowsTheStoredValueAndBackLeaves() {
        SettingMultiScreenActivity a = Robolectric.buildActivity(SettingMultiScreenActivity.class).setup().get();
        CheckBox box = a.findViewById(R.id.cb_multi_screen);
        assertFalse(box.isChecked());
        // The flag is written straight into the preferences with commit. The checkbox keeps
        // showing false until apply reads the stored value back.
        a.getSharedPreferences("streambox_sph", 0).edit().putBoolean("is_screen", true).commit();
        a.findViewById(R.id.btn_multi_apply).performClick();
        // Advances the clock 100 ms so any UI update that apply posted has run before the box and
        // label are checked.
        SettingsUi.later(100);
        assertTrue(box.isChecked());
        assertEquals("Multi-screen is on", ((TextView) a.findViewById(R.id.tv_multi_screen_state)).getText().toString());
        a.findViewById(R.id.btn_multi_back).performClick();
        assertTrue(a.isFinishing());
    }
}
