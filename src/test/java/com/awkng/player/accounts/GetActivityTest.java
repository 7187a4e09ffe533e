package com.awkng.player.accounts;

import static com.awkng.player.accounts.Screens.dialogMessage;
import static com.awkng.player.accounts.Screens.nextStarted;
import static com.awkng.player.accounts.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.awkng.player.R;
import com.awkng.player.activity.GetActivity;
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

    private GetActivity reload(String path) {
        new UserLoader(RuntimeEnvironment.getApplication()).insertUser(new UserAccount("", "tv", "tv", "tv", server.url() + path, "playlist"));
        return Robolectric.buildActivity(GetActivity.class, new Intent().putExtra("name", "tv")).setup().get();
    }

    @Test
    public void reloadsThePlaylistAndOpensItsHome() throws Exception {
        GetActivity a = reload("/playlist.m3u");
        Intent next = nextStarted(a);
        assertEquals(PlaylistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("playlist", RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("streambox_json", 0).getString("json_playlist", "").startsWith("[{"));
    }

    @Test
    public void emptyPlaylistOnlyShowsAMessage() throws Exception {
        GetActivity a = reload("/empty.m3u");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(2131886215), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void failedDownloadShowsTheError() throws Exception {
        GetActivity a = reload("/no-such.m3u");
        waitFor(() -> dialogMessage() != null);
        assertEquals(a.getString(R.string.cant_download), dialogMessage());
    }
}
