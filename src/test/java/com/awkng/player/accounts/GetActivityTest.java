/*
 * Robolectric tests of the playlist reload screen. It takes the account named by the "name" extra,
 * downloads that account's URL again from a local panel server and stores the result. The success
 * case follows the full route from the Users list through the playlist home's reload button. The
 * other cases open the screen through reload() and check what an empty or unserved playlist shows:
 * a toast, or the cant_download dialog.
 */
package com.awkng.player.accounts;

import static com.awkng.player.accounts.Screens.dialogMessage;
import static com.awkng.player.accounts.Screens.nextStarted;
import static com.awkng.player.accounts.Screens.tapRow;
import static com.awkng.player.accounts.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.awkng.player.R;
import com.awkng.player.activity.GetActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.PlaylistActivity;

import app.data.UserLoader;
import app.model.UserAccount;
import panel.PanelServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetActivityTest {
    private PanelServer server;

    @Before
    public void startPanel() {
        server = PanelServer.start();
    }

    @After
    public void stopPanel() {
        server.stop();
    }

    /**
     * Saves a playlist-type account named "tv" pointing at the given server path, then opens the
     * reload screen for it by name.
     */
    private GetActivity reload(String path) {
        new UserLoader(RuntimeEnvironment.getApplication()).insertUser(new UserAccount("", "tv", "tv", "tv", server.url() + path, "playlist"));
        return Robolectric.buildActivity(GetActivity.class, new Intent().putExtra("name", "tv")).setup().get();
    }

    @Test
    public void reloadsThePlaylistAndOpensItsHome() throws Exception {
        // An Xtream account expiring tomorrow was signed in; then the playlist is opened from the Users list and reloaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).edit().putBoolean("islogged", true)
                .putString("exp_date", String.valueOf(System.currentTimeMillis() / 1000 + 86400)).commit();
        // The same account reload() makes, added by hand so the Users list shows exactly one row.
        UserLoader users = new UserLoader(RuntimeEnvironment.getApplication());
        users.insertUser(new UserAccount("", "tv", "tv", "tv", server.url() + "/playlist.m3u", "playlist"));
        UsersListActivity list = Robolectric.buildActivity(UsersListActivity.class, new Intent().putExtra("from", "")).setup().get();
        // The Users list fills its adapter after loading, so the tap waits until there is exactly
        // one row.
        waitFor(() -> list.recyclerView.getAdapter() != null && list.recyclerView.getAdapter().getItemCount() == 1);
        tapRow(list.recyclerView, 0);
        PlaylistActivity home = Robolectric.buildActivity(PlaylistActivity.class, nextStarted(list)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the playlist home from the list raises no dialog, despite the Xtream sign-in
        // stored above.
        assertNull(dialogMessage());
        home.findViewById(R.id.btn_reload).performClick();
        // GetActivity is built from the intent the reload button started, as a launch would pass
        // it.
        GetActivity a = Robolectric.buildActivity(GetActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Intent next = nextStarted(a);
        assertEquals(PlaylistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("playlist", RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
        // A stored playlist that starts with "[{" is a JSON array holding at least one object.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("streambox_json", 0).getString("json_playlist", "").startsWith("[{"));
        // Reloading keeps the account's name.
        assertEquals("tv", users.getUsers().get(0).name);
    }

    @Test
    public void emptyPlaylistOnlyShowsAMessage() throws Exception {
        GetActivity a = reload("/empty.m3u");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(2131886215), ShadowToast.getTextOfLatestToast());
        // An empty playlist only shows a toast; the screen stays open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void failedDownloadShowsTheError() throws Exception {
        GetActivity a = reload("/no-such.m3u");
        waitFor(() -> dialogMessage() != null);
        assertEquals(a.getString(R.string.cant_download), dialogMessage());
    }
}
