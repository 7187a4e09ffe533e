/*
 * Tests the automation settings screen. The first test signs in against a local PanelServer, sets
 * the three last-update stamps in streambox_sph to the same old value, ticks only auto movies and
 * saves, then opens the home screen and waits until date_movies alone has changed, showing that
 * the home refreshes only the chosen sections. The second picks an add-data value from a list and
 * checks it is stored and shown.
 */
package com.awkng.player.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.setting.SettingAutomationActivity;
import com.awkng.player.activity.ui.OneUIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import panel.PanelServer;

/* Automation: the auto-update choices are saved and the home updates those sections when it opens; add-data is stored. */
@RunWith(RobolectricTestRunner.class)
public class SettingAutomationActivityTest {
    /**
     * Shared old stamp; any stamp that differs from it afterwards is one the home refreshed.
     */
    static final String OLD = "01/01/2024 10:00";

    @Test
    public void homeUpdatesTheChosenSectionWhenItOpens() throws Exception {
        PanelServer server = PanelServer.start();
        try {
            SettingAutomationActivity a = Robolectric.buildActivity(SettingAutomationActivity.class).setup().get();
            SharedPreferences sph = a.getSharedPreferences("streambox_sph", 0);
            sph.edit().putString("url", server.url()).putString("username", "demo").putString("password", "demo123")
                    .putString("login_type", "stream").putString("date_tv", OLD).putString("date_movies", OLD)
                    .putString("date_series", OLD).commit();
            a.findViewById(R.id.cb_auto_movies).performClick();
            a.findViewById(R.id.cl_update_data).performClick();
            assertTrue(sph.getBoolean("auto_update_movies", false));
            // Advancing the looper 600 ms lets posted work, including the Save Data dialog, run
            // before it is checked.
            SettingsUi.later(600);
            assertEquals("Save Data", SettingsUi.dialogMessage());

            Robolectric.buildActivity(OneUIActivity.class).setup();
            assertTrue(SettingsUi.waitFor(() -> !OLD.equals(sph.getString("date_movies", ""))));
            assertEquals(OLD, sph.getString("date_tv", ""));
            assertEquals(OLD, sph.getString("date_series", ""));
        } finally {
            server.stop();
        }
    }

    @Test
    public void addDataValueIsStored() {
        SettingAutomationActivity a = Robolectric.buildActivity(SettingAutomationActivity.class).setup().get();
        TextView addData = a.findViewById(R.id.tv_add_data);
        addData.performClick();
        // Index 2 is the third choice, which stores add_data as 3 and updates the row text to
        // match.
        SettingsUi.pickItem(2);
        assertEquals(3, a.getSharedPreferences("streambox_json", 0).getInt("add_data", 0));
        assertEquals("Add data: 3", addData.getText().toString());
    }
}
