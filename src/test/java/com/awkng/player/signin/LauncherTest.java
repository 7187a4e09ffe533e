/*
 * Exercises the launcher's startup routing under Robolectric. Before the launcher is built, the
 * tests store a "login_type" in the "streambox_sph" preferences, then advance the main looper two
 * seconds so the launcher's delayed step can start the matching screen. When the active network is
 * cleared, the launcher shows a dialog with retry and exit buttons instead of routing. Outcomes
 * are read from the activity shadow's started-activity queue and from the latest dialog.
 */
package com.awkng.player.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import com.awkng.player.activity.LauncherActivity;
import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;
import com.awkng.player.activity.ui.OneUIActivity;
import com.awkng.player.activity.ui.PlaylistActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserLoader;
import app.model.UserAccount;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Stores the login type with commit before building the activity, so the launcher sees it on
     * its first read. Returns the next started intent, which is null if nothing was started within
     * the two seconds.
     */
    private static Intent launch(String loginType) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("streambox_sph", 0).edit().putString("login_type", loginType).commit();
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Two seconds of looper clock let the launcher's delayed routing step run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void routesByStoredLoginType() {
        assertEquals(SingleStreamActivity.class.getName(), launch("single_stream").getComponent().getClassName());
        assertEquals(LocalStorageActivity.class.getName(), launch("videos").getComponent().getClassName());
        assertEquals(PlaylistActivity.class.getName(), launch("playlist").getComponent().getClassName());
        assertEquals(OneUIActivity.class.getName(), launch("one_ui").getComponent().getClassName());
        assertEquals(OneUIActivity.class.getName(), launch("stream").getComponent().getClassName());
        // With no saved user, "none" falls through to the login-method list.
        assertEquals(SelectPlayerActivity.class.getName(), launch("none").getComponent().getClassName());
        // The launches in this test share one application, so this stored user is still present
        // for the next launch. With a user saved, "none" now routes to the saved-users list with
        // an empty "from" extra.
        new UserLoader(RuntimeEnvironment.getApplication())
                .insertUser(new UserAccount("", "Home", "demo", "demo123", "http://x", "xui"));
        Intent saved = launch("none");
        assertEquals(UsersListActivity.class.getName(), saved.getComponent().getClassName());
        assertEquals("", saved.getStringExtra("from"));
    }

    @Test
    public void noNetworkShowsRetryDialogThenRetryRoutes() {
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the original network info so it can be restored before the final retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the launcher treats the device as offline and shows its dialog
        // instead of routing.
        shadowOf(cm).setActiveNetworkInfo(null);
        c.getSharedPreferences("streambox_sph", 0).edit().putString("login_type", "playlist").commit();
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is up, nothing has been started, even after the two seconds have run.
        assertNull(shadowOf(a).getNextStartedActivity());

        // DPAD keys reach the focused button (the key listener leaves them to the dialog).
        android.widget.Button retry = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        retry.requestFocus();
        java.util.List<Integer> seen = new java.util.ArrayList<>();
        // The listener records each key code and returns false, so the event is left unconsumed
        // for normal handling.
        retry.setOnKeyListener((v, code, e) -> seen.add(code) && false);
        // A left key sent through the dialog must reach the focused button, and the activity must
        // not close. This shows the dialog's key handling passes directional keys through.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(java.util.List.of(KeyEvent.KEYCODE_DPAD_LEFT), seen);
        assertFalse(a.isFinishing());
        // OK retries: still offline, so a new dialog.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The center key activates the focused retry button. Because the device is still offline,
        // a new dialog replaces the first one.
        assertTrue(dialog != ShadowDialog.getLatestDialog() && ShadowDialog.getLatestDialog().isShowing());
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Retry with the network back routes on.
        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network restored, retry routes to the stored "playlist" target once the delay
        // has passed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(PlaylistActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitButtonAndBackKeyCloseTheLauncher() {
        Context c = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline before setup, so the dialog is already shown when setup returns and can be read
        // without idling the looper.
        shadowOf(cm).setActiveNetworkInfo(null);
        c.getSharedPreferences("streambox_sph", 0).edit().putString("login_type", "one_ui").commit();

        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button finishes the launcher.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());

        // A second launcher in the same test still sees the offline state and the stored login
        // type, so it shows its own dialog.
        LauncherActivity b = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AlertDialog dialog2 = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog2);
        // Back on the dialog finishes the launcher itself, not only the dialog.
        dialog2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(b.isFinishing());
    }
}
