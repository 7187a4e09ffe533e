/*
 * Drives UsersListActivity against a local PanelServer. Saved accounts are inserted through
 * UserLoader, the list is opened and a row is tapped. The test then checks what the re-login
 * stored in the streambox_sph preferences, which screen was started, or which dialog or toast
 * reports a failure. Each account's address is built from server.url(), so every test talks to the
 * server started in startPanel and stopped in stopPanel. open is the shared entry point, and the
 * empty-list and back-button tests call it with no accounts.
 */
package com.awkng.player.accounts;

import static com.awkng.player.accounts.Screens.dialogMessage;
import static com.awkng.player.accounts.Screens.nextStarted;
import static com.awkng.player.accounts.Screens.tapRow;
import static com.awkng.player.accounts.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.SelectPlayerActivity;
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
public class UsersListActivityTest {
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
     * Inserts every account before building the activity, so its first load already contains them.
     * The empty "from" extra is the value HomeTest expects from a logout that cleared the saved
     * data. With accounts, it waits until the adapter holds exactly users.length rows. With none
     * it returns at once, and callers wait on the empty view themselves.
     */
    private UsersListActivity open(UserAccount... users) throws InterruptedException {
        for (UserAccount u : users) {
            new UserLoader(RuntimeEnvironment.getApplication()).insertUser(u);
        }
        UsersListActivity a = Robolectric.buildActivity(UsersListActivity.class, new Intent().putExtra("from", "")).setup().get();
        if (users.length > 0) {
            waitFor(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getAdapter().getItemCount() == users.length);
        }
        return a;
    }

    /**
     * The preferences file that re-login writes, also written by EpgTests.signIn and HomeTest;
     * mode 0 is Context.MODE_PRIVATE.
     */
    private static SharedPreferences sph() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0);
    }

    @Test
    public void listsTheSavedAccounts() throws Exception {
        UsersListActivity a = open(new UserAccount("", "home", "demo", "demo123", server.url(), "xui"),
                new UserAccount("", "my list", "my list", "my list", server.url() + "/playlist.m3u", "playlist"));
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt would
        // return null without this step.
        Screens.laidOut(a.recyclerView);
        assertEquals("home", ((TextView) a.recyclerView.getChildAt(0).findViewById(R.id.row_text)).getText().toString());
        assertEquals("my list", ((TextView) a.recyclerView.getChildAt(1).findViewById(R.id.row_text)).getText().toString());
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    @Test
    public void noAccountsShowsTheEmptyView() throws Exception {
        UsersListActivity a = open();
        waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    @Test
    public void savedAccountLogsInAgainAndOpensHome() throws Exception {
        UsersListActivity a = open(new UserAccount("", "home", "demo", "demo123", server.url(), "xui"));
        tapRow(a.recyclerView, 0);
        Intent home = nextStarted(a);
        assertTrue(home.getComponent().getClassName().contains(".ui."));
        // An account saved with type "xui" is stored after login with login type "one_ui", and the
        // home it starts is a class in the ui package.
        assertEquals("one_ui", sph().getString("login_type", ""));
        assertEquals("demo", sph().getString("username", ""));
        assertEquals("home", sph().getString("current_account", ""));
        assertTrue(sph().getBoolean("islogged", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheRequestFailedDialog() throws Exception {
        UsersListActivity a = open(new UserAccount("", "old", "demo", "wrong", server.url(), "stream"));
        tapRow(a.recyclerView, 0);
        waitFor(() -> dialogMessage() != null);
        // The expected text is looked up by its numeric resource id. An empty login_type
        // afterwards shows that the refused login stored nothing.
        assertEquals(a.getString(2131886221), dialogMessage());
        assertTrue(sph().getString("login_type", "").isEmpty());
    }

    @Test
    public void savedPlaylistOpensThePlaylistHome() throws Exception {
        UsersListActivity a = open(new UserAccount("", "my list", "my list", "my list", server.url() + "/playlist.m3u", "playlist"));
        tapRow(a.recyclerView, 0);
        Intent next = nextStarted(a);
        assertEquals(PlaylistActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("playlist", sph().getString("login_type", ""));
        assertEquals("my list", sph().getString("current_account", ""));
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("streambox_json", 0).getString("json_playlist", "");
        // The stored playlist JSON is passed as the assertion message, so a failure prints what
        // was saved.
        assertTrue(json, json.contains("\"group\"") && json.contains("\"url\""));
    }

    @Test
    public void emptyOrMissingSavedPlaylistStaysHere() throws Exception {
        UsersListActivity a = open(new UserAccount("", "e", "e", "e", server.url() + "/empty.m3u", "playlist"),
                new UserAccount("", "m", "m", "m", server.url() + "/missing.m3u", "playlist"));
        // Row 0 is the empty playlist, which reports through a toast; row 1 is the missing one,
        // which reports through a dialog. The toast is awaited before the second tap so each
        // failure is checked on its own.
        tapRow(a.recyclerView, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(a.getString(2131886215), ShadowToast.getTextOfLatestToast());
        tapRow(a.recyclerView, 1);
        waitFor(() -> dialogMessage() != null);
        assertEquals(a.getString(R.string.cant_download), dialogMessage());
        // Neither failure leaves the screen or records a login type.
        assertTrue(!a.isFinishing() && sph().getString("login_type", "").isEmpty());
    }

    @Test
    public void backGoesToTheLoginMethods() throws Exception {
        UsersListActivity a = open();
        a.findViewById(R.id.btn_back).performClick();
        Intent next = nextStarted(a);
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
