/*
 * Robolectric tests of the screen that adds an M3U playlist, by link or by a chosen file. Each
 * test starts a local panel server and a fresh AddPlaylistActivity, fills the name and URL inputs,
 * and taps add. It then checks the screen started next, the playlist JSON stored in the
 * "streambox_json" preferences, the saved account, or the dialog message shown for each error
 * case.
 */
package com.awkng.player.accounts;

import static com.awkng.player.accounts.Screens.dialogMessage;
import static com.awkng.player.accounts.Screens.nextStarted;
import static com.awkng.player.accounts.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.AddPlaylistActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.PlaylistActivity;

import app.data.UserLoader;
import app.model.UserAccount;
import panel.PanelServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddPlaylistActivityTest {
    /**
     * Serves the playlist paths the tests download (/playlist.m3u, /empty.m3u); a path it does not
     * serve gives the failed-download case.
     */
    private PanelServer server;
    private AddPlaylistActivity a;

    @Before
    public void open() {
        // A new server for each test, stopped in stopPanel.
        server = PanelServer.start();
        a = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
    }

    @After
    public void stopPanel() {
        server.stop();
    }

    /**
     * The link tab is never tapped here, so link mode is the one active right after setup.
     */
    private void addByLink(String name, String url) {
        a.nameInput.setText(name);
        a.urlInput.setText(url);
        a.findViewById(R.id.btn_add_playlist).performClick();
    }

    /**
     * The stored playlist as JSON text, or an empty string when nothing was saved.
     */
    private static String playlistJson() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("streambox_json", 0).getString("json_playlist", "");
    }

    @Test
    public void tabsSwitchBetweenFileAndLink() {
        a.findViewById(R.id.tab_file).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ln_url_file).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ln_url_link).getVisibility());
        a.findViewById(R.id.tab_link).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ln_url_file).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ln_url_link).getVisibility());
    }

    @Test
    public void addByLinkStoresThePlaylistAndOpensIt() throws Exception {
        addByLink("Family", server.url() + "/playlist.m3u");
        Intent next = nextStarted(a);
        assertEquals(PlaylistActivity.class.getName(), next.getComponent().getClassName());
        // Only checks that the parsed entries carry a group field, not which entries they are.
        assertTrue(playlistJson().contains("\"group\""));
        ArrayList<UserAccount> users = new UserLoader(a).getUsers();
        assertEquals(1, users.size());
        // The account is saved with server type "playlist" and the link as its URL, and its name
        // becomes current_account in "streambox_sph".
        assertEquals("playlist", users.get(0).serverType);
        assertEquals(server.url() + "/playlist.m3u", users.get(0).url);
        assertEquals("Family", RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).getString("current_account", ""));
    }

    @Test
    public void addByChosenFile() throws Exception {
        // A one-channel playlist whose name and group-title are what the assertions below look for
        // in the stored JSON.
        File m3u = File.createTempFile("list", ".m3u");
        Files.write(m3u.toPath(), "#EXTM3U\n#EXTINF:-1 tvg-id=\"n1\" group-title=\"News\",News One\nhttp://x/1.ts\n".getBytes("UTF-8"));
        // Granting the read permission first makes the file button go straight to the chooser
        // rather than asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        a.findViewById(R.id.tab_file).performClick();
        a.fileButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadowOf(a).getNextStartedActivity(); // the picker is on the started list too: take it off, so only the home is waited for
        // Hands back the temp file's URI as the picked file; that URI is later stored as the
        // account URL.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(m3u)));
        a.nameInput.setText("Local");
        a.findViewById(R.id.btn_add_playlist).performClick();
        assertEquals(PlaylistActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(playlistJson(), playlistJson().contains("\"name\":\"News One\"") && playlistJson().contains("\"group\":\"News\""));
        assertEquals(Uri.fromFile(m3u).toString(), new UserLoader(a).getUsers().get(0).url);
    }

    @Test
    public void choosingAFileAsksPermissionThenPicks() {
        a.fileButton.performClick();
        assertEquals(102, shadowOf(a).getNextStartedActivityForResult().requestCode); // the permission request, no picker
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        // A result of 0 is PackageManager.PERMISSION_GRANTED, after which the screen starts the
        // chooser.
        a.onRequestPermissionsResult(102, new String[]{"android.permission.READ_MEDIA_AUDIO"}, new int[]{0});
        // An empty result intent carries no URI, which gives the select-a-valid-file dialog.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(a.getString(R.string.m_plsselect_valid), dialogMessage());
        // checkActivities(true) makes Robolectric report that no activity resolves the chooser, so
        // the second tap shows the install-a-file-manager message.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.fileButton.performClick();
        assertEquals("Please install a File Manager or a File Explorer app.", dialogMessage());
    }

    @Test
    public void emptyNameAndUrlAreMarked() {
        addByLink("", "");
        assertNotNull(a.nameInput.getError());
        assertNotNull(a.urlInput.getError());
        // Validation stops the add before any screen is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void fileModeWithoutFileAsksForOne() {
        a.findViewById(R.id.tab_file).performClick();
        a.nameInput.setText("Local");
        a.findViewById(R.id.btn_add_playlist).performClick();
        assertEquals(a.getString(R.string.m_plsselect_valid), dialogMessage());
    }

    @Test
    public void noNetworkShowsTheDialog() {
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        addByLink("Family", server.url() + "/playlist.m3u");
        assertEquals(a.getString(R.string.m_error_invalid), dialogMessage());
    }

    @Test
    public void emptyPlaylistShowsTheDialog() throws Exception {
        addByLink("Empty", server.url() + "/empty.m3u");
        waitFor(() -> dialogMessage() != null);
        assertEquals(a.getString(2131886215), dialogMessage());
        assertTrue(a.nameInput.isEnabled());
        assertTrue(new UserLoader(a).getUsers().isEmpty());
    }

    @Test
    public void failedDownloadShowsTheDialog() throws Exception {
        addByLink("Broken", server.url() + "/missing.m3u");
        // The dialog comes only after the request fails, so waitFor polls until one is shown.
        waitFor(() -> dialogMessage() != null);
        assertEquals(a.getString(R.string.cant_download), dialogMessage());
    }

    @Test
    public void backGoesToTheUsersList() {
        // Back starts UsersListActivity and also finishes this screen.
        a.findViewById(R.id.btn_back).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
