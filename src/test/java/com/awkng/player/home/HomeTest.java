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
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.setting.SettingUIActivity;
import com.awkng.player.activity.ui.BlackPantherActivity;
import com.awkng.player.activity.ui.ChristmasUIActivity;
import com.awkng.player.activity.ui.GlossyActivity;
import com.awkng.player.activity.ui.HalloweenUIActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;
import com.awkng.player.activity.ui.MovieUIActivity;
import com.awkng.player.activity.ui.OneUIActivity;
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

    void markUpdated() {
        sph().edit().putString("date_tv", "01/01/2024 10:00").putString("date_movies", "01/01/2024 10:00")
                .putString("date_series", "01/01/2024 10:00").commit();
    }

    void confirmLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstOpenLoadsEverySectionAndStoresDates() {
        OneUIActivity a = Robolectric.buildActivity(OneUIActivity.class).setup().get();
        assertTrue(await(() -> !sph().getString("date_series", "").isEmpty() && !sph().getString("date_tv", "").isEmpty()
                && !sph().getString("date_movies", "").isEmpty()));
        assertTrue(json().getString("json_live_cat", "").contains("News"));
        assertTrue(json().getInt("movie_size_all", 0) > 0);
        assertTrue(json().getInt("series_size_all", 0) > 0);
        assertEquals(4, new UserLoader(a).getCategories().size());
        assertEquals(sph().getString("date_tv", ""), ((TextView) a.findViewById(R.id.text_date_tv)).getText().toString());
    }

    @Test
    public void longPressMoviesDateUpdatesMovies() {
        markUpdated();
        BlackPantherActivity a = Robolectric.buildActivity(BlackPantherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.text_date_movies).performLongClick();
        confirmLatestDialog();
        assertTrue(await(() -> "Update date saved".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(await(() -> a.movieProgress == 100));
        assertTrue(json().getString("json_movie", "").contains("stream_id"));
        assertFalse(sph().getString("date_movies", "").equals("01/01/2024 10:00"));
        assertEquals(sph().getString("date_movies", ""), ((TextView) a.findViewById(R.id.text_date_movies)).getText().toString());
    }

    @Test
    public void seriesUpdateOnVuiStoresSeries() {
        markUpdated();
        VUIActivity a = Robolectric.buildActivity(VUIActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.text_date_series).performLongClick();
        confirmLatestDialog();
        assertTrue(await(() -> a.seriesProgress == 100));
        assertTrue(json().getInt("series_size_all", 0) > 0);
        assertEquals("Data updated", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedAccountShowsServerMessage() {
        markUpdated();
        HalloweenUIActivity a = Robolectric.buildActivity(HalloweenUIActivity.class).setup().get();
        signIn("demo", "wrong");
        a.findViewById(R.id.text_date_tv).performLongClick();
        confirmLatestDialog();
        assertTrue(await(() -> sph().getString("date_tv", "").isEmpty()));
        assertNull(json().getString("json_live", null));
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
    }

    @Test
    public void failedRequestShowsFailureToast() {
        markUpdated();
        ChristmasUIActivity a = Robolectric.buildActivity(ChristmasUIActivity.class).setup().get();
        server.stop();
        a.findViewById(R.id.text_date_tv).performLongClick();
        confirmLatestDialog();
        assertTrue(await(() -> "Update failed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", sph().getString("date_tv", ""));
        server = PanelServer.start();
    }

    @Test
    public void emptyDateShowsNoDialog() {
        server.stop();
        BlackPantherActivity a = Robolectric.buildActivity(BlackPantherActivity.class).setup().get();
        await(() -> false);
        ShadowAlertDialog.reset();
        a.findViewById(R.id.text_date_series).performLongClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        server = PanelServer.start();
    }

    @Test
    public void logoutRemovingAccountClearsCatalogueAndUser() {
        markUpdated();
        json().edit().putString("json_live", "[]").putInt("live_size_all", 5).commit();
        sph().edit().putBoolean("remove_account", true).putString("current_account", "home").commit();
        new UserLoader(context).insertUser(new UserAccount("1", "home", "demo", "demo123", server.url(), "xtream"));
        VUIActivity a = Robolectric.buildActivity(VUIActivity.class).setup().get();
        a.findViewById(R.id.btn_home_logout).performClick();
        confirmLatestDialog();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("from"));
        assertNull(json().getString("json_live", null));
        assertTrue(new UserLoader(context).getUsers().isEmpty());
        assertEquals("none", sph().getString("login_type", ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void logoutKeepingAccountOpensUsersFromApp() {
        {
            markUpdated();
            OneUIActivity a = Robolectric.buildActivity(OneUIActivity.class).setup().get();
            a.findViewById(R.id.btn_home_logout).performClick();
            confirmLatestDialog();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals("app", next.getStringExtra("from"));
            assertEquals("stream", sph().getString("login_type", ""));
        }
    }

    @Test
    public void reloginSavesAccountReply() {
        markUpdated();
        sph().edit().putString("message", "old").commit();
        Robolectric.buildActivity(HalloweenUIActivity.class).setup();
        assertTrue(await(() -> "Welcome to the demo panel".equals(sph().getString("message", ""))));
        assertTrue(sph().getBoolean("islogged", false));
        assertEquals("Active", sph().getString("status", ""));
    }

    @Test
    public void reloginRefusedSavesNothing() {
        markUpdated();
        signIn("demo", "wrong");
        sph().edit().putString("message", "old").commit();
        Robolectric.buildActivity(VUIActivity.class).setup();
        await(() -> false);
        assertEquals("old", sph().getString("message", ""));
    }

    @Test
    public void homeDialogWarnsOfExpiry() {
        sph().edit().putString("exp_date", String.valueOf(System.currentTimeMillis() / 1000 + 86400)).commit();
        Robolectric.buildActivity(GlossyActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().contains("expires"));
    }

    @Test
    public void homeButtonsOpenEveryScreen() {
        GlossyActivity a = Robolectric.buildActivity(GlossyActivity.class).setup().get();
        for (int i = 0; i < HomeScreen.NAV_IDS.length; i++) {
            a.findViewById(HomeScreen.NAV_IDS[i]).performClick();
            assertEquals(HomeScreen.NAV_TARGETS[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(LiveTvActivity.class, HomeScreen.NAV_TARGETS[0]);
        assertEquals(LocalStorageActivity.class, HomeScreen.NAV_TARGETS[9]);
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, s.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("vui", sph().getString("ui_theme", ""));
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        Activity launcher = Robolectric.buildActivity(GlossyActivity.class).setup().get();
        ViewUtils.openMainScreen(launcher);
        assertEquals(VUIActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void christmasSnowFalls() {
        markUpdated();
        ChristmasUIActivity a = Robolectric.buildActivity(ChristmasUIActivity.class).setup().get();
        double y = a.snowView.P[0].y;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertTrue(a.snowView.P[0].y > y);
    }

    @Test
    public void movieUiSlideshowShowsPosterAndBlurredBackground() {
        markUpdated();
        String icon = "{\"stream_icon\":\"" + server.url() + "/images/";
        json().edit().putString("json_movie", "[" + icon + "news_one.png\"}," + icon + "news_two.png\"}]").commit();
        MovieUIActivity a = Robolectric.buildActivity(MovieUIActivity.class).setup().get();
        assertTrue(await(() -> a.background.getDrawable() != null));
        assertNotNull(a.banner.getDrawable());
        assertEquals(View.GONE, a.findViewById(R.id.cvLoader).getVisibility());
        assertEquals(0, AppConstants.slideIndex);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(20));
        assertEquals(1, AppConstants.slideIndex);
    }
}
