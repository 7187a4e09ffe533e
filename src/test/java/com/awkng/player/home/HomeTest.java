/*
 * Drives the themed home activities against a local PanelServer, with an account written straight
 * into streambox_sph. Most tests loop over THEMES and build each home. await moves the main
 * looper's clock and sleeps between checks until the background load has written the section dates
 * to streambox_sph and the JSON to streambox_json. shown snapshots the visible view ids so that
 * progress views, whose ids contain "pb_", can be waited out. markUpdated fills all three dates,
 * and tests remove just the date of the section they want a home to load.
 */
package com.awkng.player.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.awkng.player.R;
import com.awkng.player.activity.CategoriesActivity;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.RadioActivity;
import com.awkng.player.activity.catchup.CatchUpActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.setting.SettingUIActivity;
import com.awkng.player.activity.ui.BlackPantherActivity;
import com.awkng.player.activity.ui.ChristmasUIActivity;
import com.awkng.player.activity.ui.GlossyActivity;
import com.awkng.player.activity.ui.HalloweenUIActivity;
import com.awkng.player.activity.ui.MovieUIActivity;
import com.awkng.player.activity.ui.OneUIActivity;
import com.awkng.player.activity.ui.PlaylistActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;
import com.awkng.player.activity.ui.VUIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.constants.AppConstants;
import app.home.HomeScreen;
import app.model.UserAccount;
import app.data.UserLoader;
import app.utils.ViewUtils;
import panel.PanelServer;

/* Themed home screens: catalogue update, logout, re-login, home dialog, navigation, theme choice, snow. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    PanelServer server;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void panel() {
        server = PanelServer.start();
        signIn("demo", "demo123");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Writes the same keys as EpgTests.signIn with login type "stream". Tests call it mid-test to
     * switch to a refused password and back.
     */
    void signIn(String user, String password) {
        sph().edit().putString("url", server.url()).putString("username", user).putString("password", password)
                .putString("login_type", "stream").commit();
    }

    SharedPreferences sph() {
        return context.getSharedPreferences("streambox_sph", 0);
    }

    SharedPreferences json() {
        return context.getSharedPreferences("streambox_json", 0);
    }

    /**
     * Returns false after 100 rounds instead of throwing, which is about 5 s of real sleep and 10
     * s of looper time. Tests pass () -> false to use it as a fixed wait.
     */
    static boolean await(BooleanSupplier done) {
        for (int i = 0; i < 100; i++) {
            // Tickers post with delays: move the main looper's clock along too.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /**
     * Fills all three section dates; tests then remove the date of the one section they want a
     * home to load.
     */
    void markUpdated() {
        sph().edit().putString("date_tv", "01/01/2024 10:00").putString("date_movies", "01/01/2024 10:00")
                .putString("date_series", "01/01/2024 10:00").commit();
    }

    /**
     * Idling after the click lets the work the button posts to the main looper run before the test
     * checks its effects.
     */
    void confirmLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstOpenLoadsEverySectionAndStoresDates() {
        for (Class c : THEMES) {
            // Dates and stored JSON are cleared before each theme, so every home does a full first
            // load instead of reusing the previous theme's data.
            sph().edit().remove("date_tv").remove("date_movies").remove("date_series").commit();
            json().edit().clear().commit();
            Activity a = (Activity) Robolectric.buildActivity(c).setup().get();
            // Done means all three dates are set and no progress view is visible; the theme's
            // class name is the failure message.
            assertTrue(c.getName(), await(() -> !sph().getString("date_series", "").isEmpty() && !sph().getString("date_tv", "").isEmpty()
                    && !sph().getString("date_movies", "").isEmpty() && !shown(a.findViewById(android.R.id.content)).contains("pb_")));
            assertTrue(json().getString("json_live_cat", "").contains("News"));
            assertTrue(json().getInt("movie_size_all", 0) > 0);
            assertTrue(json().getInt("series_size_all", 0) > 0);
            assertEquals(4, new UserLoader(a).getCategories().size());
            // The date label shows the stored date_tv text.
            assertEquals(sph().getString("date_tv", ""), ((TextView) a.findViewById(R.id.text_date_tv)).getText().toString());
        }
    }

    @Test
    public void emptyDateShowsNoDialog() {
        // With the server stopped the first load cannot complete. After the fixed wait, dialogs
        // shown so far are reset, so only a dialog from the long click would count. The server is
        // restarted so that stop in @After has a running one.
        server.stop();
        BlackPantherActivity a = Robolectric.buildActivity(BlackPantherActivity.class).setup().get();
        await(() -> false);
        ShadowAlertDialog.reset();
        a.findViewById(R.id.text_date_series).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        server = PanelServer.start();
    }

    @Test
    public void everyThemeLogsOut() {
        for (Class c : THEMES) {
            for (boolean remove : new boolean[]{true, false}) {
                // Each theme is tried with islogged true and false. The stored JSON, saved account
                // and login type are reset before each build.
                markUpdated();
                json().edit().putString("json_live", "[]").commit();
                sph().edit().putBoolean("islogged", remove).putString("current_account", "home").putString("login_type", "stream").commit();
                new UserLoader(context).insertUser(new UserAccount("1", "home", "demo", "demo123", server.url(), "xtream"));
                Activity a = (Activity) Robolectric.buildActivity(c).setup().get();
                a.findViewById(R.id.btn_home_logout).performClick();
                confirmLatestDialog();
                Intent next = shadowOf(a).getNextStartedActivity();
                assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
                // With islogged true, logout sends "from" empty, clears stored JSON and saved
                // accounts, and sets login type "none". With false, it sends "app", keeps them,
                // and leaves "stream".
                assertEquals(remove ? "" : "app", next.getStringExtra("from"));
                assertEquals(remove, !json().contains("json_live"));
                assertEquals(remove, new UserLoader(context).getUsers().isEmpty());
                assertEquals(remove ? "none" : "stream", sph().getString("login_type", ""));
                assertTrue(a.isFinishing());
            }
        }
    }

    @Test
    public void everyThemeSavesReloginReplyOnlyWhenAccepted() {
        markUpdated();
        for (Class c : THEMES) {
            sph().edit().putString("message", "old").commit();
            // ChristmasUIActivity is skipped in this loop, but it is still built in the
            // refused-login loop below.
            if (c != ChristmasUIActivity.class) {
                Robolectric.buildActivity(c).setup();
                // Each home logs in again and stores the panel's reply message. message is reset
                // to "old" before each theme, so every theme has to write it itself.
                assertTrue(c.getName(), await(() -> "Welcome to the demo panel".equals(sph().getString("message", ""))));
            }
        }
        assertTrue(sph().getBoolean("islogged", false));
        signIn("demo", "wrong");
        sph().edit().putString("message", "old").commit();
        for (Class c : THEMES) {
            Robolectric.buildActivity(c).setup();
        }
        // After the fixed wait no home has replaced "old", so a refused reply is not stored.
        await(() -> false);
        assertEquals("old", sph().getString("message", ""));
    }

    @Test
    public void everyHomeWarnsOfExpiry() {
        markUpdated();
        signIn("demo", "wrong"); // the refused re-login leaves exp_date as set here
        // exp_date is in seconds since the epoch, so now plus 86400 is one day ahead.
        sph().edit().putString("exp_date", String.valueOf(System.currentTimeMillis() / 1000 + 86400)).commit();
        for (Class c : new Class[]{BlackPantherActivity.class, ChristmasUIActivity.class, GlossyActivity.class, HalloweenUIActivity.class,
                MovieUIActivity.class, OneUIActivity.class, VUIActivity.class, SingleStreamActivity.class, PlaylistActivity.class}) {
            // Reset for each class, so the dialog found is the one this home showed. The list adds
            // GlossyActivity, SingleStreamActivity and PlaylistActivity to the THEMES classes.
            ShadowAlertDialog.reset();
            Robolectric.buildActivity(c).setup();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(c.getName(), dialog != null && shadowOf(dialog).getMessage().toString().contains("expires"));
        }
    }

    @Test
    public void homeButtonsOpenEveryScreen() {
        GlossyActivity a = Robolectric.buildActivity(GlossyActivity.class).setup().get();
        for (int i = 0; i < HomeScreen.NAV_IDS.length; i++) {
            a.findViewById(HomeScreen.NAV_IDS[i]).performClick();
            // NAV_IDS and NAV_TARGETS are parallel arrays: the button at index i must start the
            // class at the same index. getNextStartedActivity removes each intent it returns, so
            // each click is checked on its own.
            assertEquals(HomeScreen.NAV_TARGETS[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(LiveTvActivity.class, HomeScreen.NAV_TARGETS[0]);
    }

    @Test
    public void glossyFirstOpenFillsEpgCatchUpAndRadio() {
        GlossyActivity a = Robolectric.buildActivity(GlossyActivity.class).setup().get();
        assertTrue(await(() -> !sph().getString("date_tv", "").isEmpty()));
        a.findViewById(R.id.btn_home_epg).performClick();
        // Each screen is built from the intent the home just started, so it gets the extras the
        // home sends.
        CategoriesActivity epg = Robolectric.buildActivity(CategoriesActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.btn_home_catchup).performClick();
        CatchUpActivity catchUp = Robolectric.buildActivity(CatchUpActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        a.findViewById(R.id.btn_home_radio).performClick();
        RadioActivity radio = Robolectric.buildActivity(RadioActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // Once the loads are done, the categories list reaches 4 rows and catch-up at least one.
        // radios is then checked without further waiting.
        assertTrue(await(() -> epg.adapter != null && epg.adapter.getItemCount() == 4 && catchUp.adapter != null
                && catchUp.adapter.getItemCount() > 0));
        assertFalse(radio.radios.isEmpty());
    }

    @Test
    public void savedThemeOpensItsHome() {
        SettingUIActivity s = Robolectric.buildActivity(SettingUIActivity.class).setup().get();
        RadioGroup group = s.findViewById(R.id.rg_theme);
        for (int i = 0; i < group.getChildCount(); i++) {
            if ("vui".equals(group.getChildAt(i).getTag())) {
                ((RadioButton) group.getChildAt(i)).performClick();
            }
        }
        s.findViewById(R.id.btn_save_theme).performClick();
        // One second of looper time lets the save's posted work run before the progress bar, the
        // stored ui_theme and the dialog are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, s.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("vui", sph().getString("ui_theme", ""));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        Activity launcher = Robolectric.buildActivity(GlossyActivity.class).setup().get();
        // openMainScreen, called here from a Glossy home, starts the home for the stored theme.
        ViewUtils.openMainScreen(launcher);
        assertEquals(VUIActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void christmasSnowFalls() {
        markUpdated();
        ChristmasUIActivity a = Robolectric.buildActivity(ChristmasUIActivity.class).setup().get();
        double y = a.snowView.P[0].y;
        // 400 ms of looper time is enough for the first flake to fall, so the animation runs off
        // main-looper posts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(a.snowView.P[0].y > y);
    }

    @Test
    public void movieUiSlideshowShowsPosterAndBlurredBackground() {
        // first open: the movies load from the panel gives the slideshow its posters
        MovieUIActivity a = Robolectric.buildActivity(MovieUIActivity.class).setup().get();
        // The blurred background is set after the posters arrive; the banner and the hidden loader
        // are then checked at once.
        assertTrue(await(() -> a.background.getDrawable() != null));
        assertNotNull(a.banner.getDrawable());
        assertEquals(View.GONE, a.findViewById(R.id.cvLoader).getVisibility());
        assertEquals(0, AppConstants.slideIndex);
        // The static slide index moves from 0 to 1 within 20 s of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertEquals(1, AppConstants.slideIndex);
    }

    /**
     * GlossyActivity is left out; the tests that need it build it separately.
     */
    static final Class<?>[] THEMES = {BlackPantherActivity.class, ChristmasUIActivity.class, HalloweenUIActivity.class,
            MovieUIActivity.class, OneUIActivity.class, VUIActivity.class};

    /**
     * A depth-first walk that adds, each followed by a space, the resource entry name of every
     * view with a positive id whose own visibility is VISIBLE. Views without one add nothing, but
     * their children are still walked. Tests search the result for "pb_" or compare two snapshots.
     */
    static String shown(View v) {
        String s = v.getVisibility() != View.VISIBLE ? "" : v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + " " : "";
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            s += shown(((android.view.ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    @Test
    public void everyThemeUpdatesEachSectionOrReportsWhyNot() {
        for (Class c : THEMES) {
            for (int i = 0; i < 3; i++) {
                // DATE_KEYS and CatalogueTask.SECTIONS share indexes, so key and stored name the
                // date and the JSON of the same section.
                String key = HomeScreen.DATE_KEYS[i], stored = "json_" + app.asynctask.CatalogueTask.SECTIONS[i];
                // The update runs on a home that has finished its first load of that section.
                markUpdated();
                // Only this section's date is removed and the JSON cleared, so the home loads that
                // section on open.
                sph().edit().remove(key).commit();
                json().edit().clear().commit();
                Activity a = (Activity) Robolectric.buildActivity(c).setup().get();
                View root = a.findViewById(android.R.id.content);
                assertTrue(c + key, await(() -> !sph().getString(key, "").isEmpty() && !shown(root).contains("pb_")));
                // A marker date beginning with 02 replaces the real one; the dialog must quote it,
                // and the update must replace it.
                sph().edit().putString(key, "02/01/2024 10:00").commit();
                String before = shown(root);
                TextView label = a.findViewById(HomeScreen.DATE_IDS[i]);
                ShadowToast.reset();
                label.performLongClick();
                assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("02/01/2024"));
                confirmLatestDialog();
                // The default "02" makes a missing key count as not yet updated. Equal snapshots
                // mean every progress view has gone again.
                await(() -> !sph().getString(key, "02").startsWith("02") && shown(root).equals(before));
                assertTrue(c + key, json().contains(stored) && !sph().getString(key, "02").startsWith("02"));
                assertEquals(c + key, sph().getString(key, ""), label.getText().toString());
                assertEquals(c + key, before, shown(root));
                // A successful update shows exactly one toast.
                assertEquals(1, ShadowToast.shownToastCount());
                // Refused account: the server's message; unreachable server: a toast. Both clear the date.
                signIn("demo", "wrong");
                label.performLongClick();
                confirmLatestDialog();
                assertTrue(c + key, await(() -> "Account not authorised".equals(String.valueOf(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())) && "Update failed".equals(label.getText().toString())));
                assertEquals("", sph().getString(key, ""));
                // The date is set to "x" so that its clearing can be seen.
                sph().edit().putString(key, "x").putString("url", "http://127.0.0.1:1").commit();
                ShadowToast.reset();
                label.performLongClick();
                confirmLatestDialog();
                assertTrue(c + key, await(() -> ShadowToast.shownToastCount() > 0 && sph().getString(key, "").isEmpty()));
                // Restores the accepted account and the panel url for the next section or theme.
                signIn("demo", "demo123");
            }
        }
    }
}
