/*
 * Checks the general settings page-size pickers: a picked value is stored, updates its row text,
 * brings up the Save Data dialog and is what PageLoadTask.limit returns, with the live and movie
 * limits kept apart.
 */
package com.awkng.player.settings;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.setting.SettingGeneralActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.asynctask.PageLoadTask;

/* Page sizes: the picked limit is stored, shown, confirmed, and is the page size the list screens load. */
@RunWith(RobolectricTestRunner.class)
public class SettingGeneralActivityTest {
    @Test
    public void pickedLimitsPageTheLists() {
        SettingGeneralActivity a = Robolectric.buildActivity(SettingGeneralActivity.class).setup().get();
        TextView live = a.findViewById(R.id.tv_live_limit);
        assertEquals("Live channels per page: 50", live.getText().toString());
        live.performClick();
        SettingsUi.pickItem(0);
        // Item 0 is 10; the second argument of limit selects the live value (true) or the movie
        // value (false).
        assertEquals(10, PageLoadTask.limit(a, true));
        assertEquals("Live channels per page: 10", live.getText().toString());
        SettingsUi.later(600);
        assertEquals("Save Data", SettingsUi.dialogMessage());

        a.findViewById(R.id.tv_movie_limit).performClick();
        SettingsUi.pickItem(4);
        assertEquals(200, PageLoadTask.limit(a, false));
        // The live limit still reading 10 after the movie one is set to 200 shows the two are
        // stored separately.
        assertEquals(10, PageLoadTask.limit(a, true));
    }
}
