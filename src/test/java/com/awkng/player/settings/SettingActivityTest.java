/*
 * Exercises the settings menu and the screens it leads to. SCREENS maps each menu row to the
 * activity it should open. The cache tests write a file under the app cache directory before or
 * after the screen measures it, then check the shown size and whether the file survives a Clear
 * Cache tap. optionsThenCategories saves a choice from the Options dialog and then opens the
 * categories screen over two stored live categories, so later tests can see that choice take
 * effect.
 */
package com.awkng.player.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.AboutUsActivity;
import com.awkng.player.activity.CategoriesActivity;
import com.awkng.player.activity.NetworkSpeedActivity;
import com.awkng.player.activity.NotificationsActivity;
import com.awkng.player.activity.ProfileActivity;
import com.awkng.player.activity.epg.EPGOneActivity;
import com.awkng.player.activity.setting.SettingActivity;
import com.awkng.player.activity.setting.SettingAutomationActivity;
import com.awkng.player.activity.setting.SettingFormatActivity;
import com.awkng.player.activity.setting.SettingGeneralActivity;
import com.awkng.player.activity.setting.SettingMultiScreenActivity;
import com.awkng.player.activity.setting.SettingTimeFormatActivity;
import com.awkng.player.activity.setting.SettingUIActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.io.FileUtil;
import app.model.CategoryItem;

/* The settings menu: every row opens its screen; Clear Cache shows the size before and after, and skips an empty cache;
 * Options sets the EPG style and the category order. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Indexed by menu row: rows 0, 3 and 10 have no class because they fire the Wi-Fi settings
     * action, the app notification settings action and an Information dialog, and row 4 is Clear
     * Cache.
     */
    static final Class<?>[] SCREENS = {null, SettingFormatActivity.class, NotificationsActivity.class, null, null,
            ProfileActivity.class, NetworkSpeedActivity.class, SettingMultiScreenActivity.class,
            SettingAutomationActivity.class, SettingTimeFormatActivity.class, null, SettingGeneralActivity.class,
            SettingUIActivity.class, AboutUsActivity.class};

    static File cacheFile(int bytes) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        dir.mkdirs();
        // The file sits in a subfolder, so the shown size must count nested directories and
        // clearing must remove them.
        File file = new File(dir, "picasso-cache/poster.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bytes are all zero; only the file's length matters to the screen.
            out.write(new byte[bytes]);
        }
        return file;
    }

    static String shown(SettingActivity a) {
        return ((TextView) a.findViewById(R.id.tv_cache_size)).getText().toString();
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A row that starts nothing leaves started null, which only row 10, checked through its
        // dialog, tolerates.
        for (int row = 0; row < SCREENS.length; row++) {
            if (row == 4) {
                continue; // Clear Cache, below
            }
            SettingsUi.tapRow(a.recyclerView, row);
            Intent started = shadowOf(a).getNextStartedActivity();
            if (row == 0) {
                assertEquals(Settings.ACTION_WIFI_SETTINGS, started.getAction());
            } else if (row == 3) {
                assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started.getAction());
                assertEquals(a.getPackageName(), started.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            } else if (row == 10) {
                assertEquals("Information", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            } else {
                assertEquals(SCREENS[row].getName(), started.getComponent().getClassName());
            }
        }
    }

    @Test
    public void infoScreensShowTheirLayouts() {
        // The profile screen reads these streambox_sph values; exp_date is stored as a numeric
        // string that the screen has to show formatted as a date.
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).edit().putString("username", "demo").putString("status", "Active")
                .putString("exp_date", "1893499200").putString("max_connections", "2").commit();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Username: demo", text(profile, R.id.tv_profile_username));
        assertEquals("Status: Active", text(profile, R.id.tv_profile_status));
        assertEquals("Expires: 2030-01-01", text(profile, R.id.tv_profile_expiry));
        assertEquals("Max connections: 2", text(profile, R.id.tv_profile_connections));
        Activity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertTrue(shadowOf(notifications).getContentView() != null);
        Activity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(shadowOf(about).getContentView() != null);
    }

    @Test
    public void clearCacheShowsTheSizeBeforeAndAfter() throws Exception {
        File cached = cacheFile(300 * 1024);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // 300 * 1024 is 307200 bytes; divided by 1048576 that is about 0.293 MB, shown with two
        // decimals as 0.29.
        assertEquals("Cache: 0.29 MB", shown(a));
        SettingsUi.tapRow(a.recyclerView, 4);
        // Clearing runs in the background, so the test waits until the activity's cacheSize field
        // reads 0 MB before checking the text and the deleted file.
        assertTrue(SettingsUi.waitFor(() -> "0 MB".equals(a.cacheSize)));
        assertEquals("Cache: 0 MB", shown(a));
        assertFalse(cached.exists());
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void emptyCacheIsNotCleared() throws Exception {
        FileUtil.deleteContents(RuntimeEnvironment.getApplication().getCacheDir());
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Cache: 0 MB", shown(a));
        // Written after the screen measured it: the screen still says "0 MB", so Clear Cache does nothing.
        File cached = cacheFile(1024);
        SettingsUi.tapRow(a.recyclerView, 4);
        // The short real sleep and the 100 ms looper advance give a background clear time to run
        // and post back, so the file still existing shows that none was started.
        Thread.sleep(200);
        SettingsUi.later(100);
        assertTrue(cached.exists());
        assertFalse(a.progressDialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /* Ticks choice in the menu's Options dialog, saves, and opens the EPG categories (News, Sports). */
    static CategoriesActivity optionsThenCategories(int choice) throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_json", 0).edit().putString("json_live_cat",
                "[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"2\",\"category_name\":\"Sports\"}]").commit();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Options is the last menu row, so its position is the length of ROW_TITLES minus one.
        SettingsUi.tapRow(s.recyclerView, SettingActivity.ROW_TITLES.length - 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // choice is a view id inside the dialog, a radio button or a checkbox, clicked before the
        // positive button saves it.
        dialog.findViewById(choice).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SettingsUi.later(100);
        CategoriesActivity c = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        // The categories load asynchronously, so the test waits for the adapter to be set before
        // the list is tapped or read.
        assertTrue(SettingsUi.waitFor(() -> c.adapter != null));
        return c;
    }

    @Test
    public void epgStyleOneOpensEpgOneFromTheCategories() throws Exception {
        CategoriesActivity c = optionsThenCategories(R.id.rb_epg_one);
        SettingsUi.tapRow(c.recyclerView, 0);
        assertEquals(EPGOneActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryOrderReversesTheEpgCategories() throws Exception {
        CategoriesActivity c = optionsThenCategories(R.id.cb_categories_order);
        // With the order option ticked, the stored order News, Sports must come out reversed,
        // putting Sports first.
        assertEquals("Sports", ((CategoryItem) c.categories.get(0)).name);
    }
}
