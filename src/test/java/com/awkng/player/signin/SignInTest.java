/*
 * Tests the Xtream-style sign-in screen against a PanelServer started for each test. type() fills
 * the four fields and presses sign in. Field errors, the blacklist refusal and the offline dialog
 * appear as soon as sign in is pressed, while the panel request runs in the background and is
 * awaited with Ui.waitFor. A success saves the account through UserLoader, writes many preference
 * keys, starts OneUIActivity and finishes the screen. A failure leaves the saved users and the
 * started-activity queue empty.
 */
package com.awkng.player.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.LauncherActivity;
import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.SignInActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.OneUIActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.constants.AppConstants;
import app.data.UserLoader;
import app.model.UserAccount;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private PanelServer panel;

    @Before
    public void startPanel() {
        panel = PanelServer.start();
    }

    @After
    public void stopPanel() {
        panel.stop();
        // The static blacklist outlives a single test, so it is cleared to keep the next test
        // unaffected.
        AppConstants.blacklist.clear();
    }

    /**
     * The "from" extra picks the screen's mode; these tests use "xtream" and "stream".
     */
    private static SignInActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class).putExtra("from", from);
        return Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
    }

    private static void type(SignInActivity a, String name, String user, String password, String url) {
        ((EditText) a.findViewById(R.id.et_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_username)).setText(user);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((EditText) a.findViewById(R.id.et_url)).setText(url);
        // The click comes right after the text is set, so validation sees the values just typed.
        a.findViewById(R.id.btn_sign_in).performClick();
    }

    /**
     * Returns null when no dialog exists or the latest one is dismissed, so Ui.waitFor can poll
     * it.
     */
    private static String latestDialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() ? shadowOf(d).getMessage().toString() : null;
    }

    @Test
    public void signInStoresTheAccountAndOpensHome() throws Exception {
        // As a user on first start: launcher → login methods → "Login with Xtream Codes" → sign in.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With no stored login type, the launcher routes to the login-method list after its delay.
        // That started intent is used to build the next screen, extras included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SelectPlayerActivity select = Robolectric.buildActivity(SelectPlayerActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        RecyclerView methods = select.findViewById(R.id.rv_player_options);
        // Laying the list out gives row 0 a view holder to click.
        methods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        methods.layout(0, 0, 1080, 2000);
        methods.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent the row started carries the "from" extra that sets this screen's mode.
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        // The name is left empty, so the saved account takes the username as its name.
        type(a, "", "demo", "demo123", panel.url());
        assertTrue(Ui.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));

        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(OneUIActivity.class.getName(), home.getComponent().getClassName());
        UserAccount saved = new UserLoader(a).getUsers().get(0);
        assertEquals("demo", saved.name); // empty name := username
        assertEquals(panel.url(), saved.url);
        assertEquals("xui", saved.serverType);
        SharedPreferences p = a.getSharedPreferences("streambox_sph", 0);
        assertEquals("demo", p.getString("username", ""));
        assertEquals("Active", p.getString("status", ""));
        assertEquals("127.0.0.1", p.getString("url", ""));
        assertEquals("one_ui", p.getString("login_type", ""));
        assertEquals(2, p.getInt("stream_format", -1));
        assertEquals("demo", p.getString("current_account", ""));
        assertFalse(p.getBoolean("first_open", true));
        assertTrue(p.getBoolean("islogged", false) && p.getBoolean("autologin", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void streamLoginFromASavedServerRow() throws Exception {
        // A saved account of type "stream" makes a row appear in the server list.
        new UserLoader(RuntimeEnvironment.getApplication())
                .insertUser(new UserAccount("", "Old", "demo", "demo123", panel.url(), "stream"));
        SignInActivity a = open("stream");
        RecyclerView servers = a.findViewById(R.id.rv_servers);
        servers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        servers.layout(0, 0, 1080, 2000);
        // Before a server is picked, the URL field is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_server_url).getVisibility());
        // Picking the row at position 1 hides the URL field, so the empty URL typed next is not
        // flagged as an error.
        servers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_server_url).getVisibility());

        type(a, "Kitchen", "demo", "demo123", "");
        assertTrue(Ui.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        SharedPreferences p = a.getSharedPreferences("streambox_sph", 0);
        assertEquals("stream", p.getString("login_type", ""));
        // The name typed at sign-in, not the saved account's "Old", becomes the current account.
        assertEquals("Kitchen", p.getString("current_account", ""));
    }

    @Test
    public void eyeTogglesThePassword() {
        SignInActivity a = open("xtream");
        EditText password = a.findViewById(R.id.et_password);
        ImageView eye = a.findViewById(R.id.iv_password_toggle);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye icon switches to the shown-password drawable; a second click masks the password
        // again.
        assertEquals(R.drawable.ic_password_shown, shadowOf(eye.getDrawable()).getCreatedFromResId());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void emptyFieldsAndTrailingSpaceAreFieldErrors() {
        SignInActivity a = open("xtream");
        // All fields empty: username, password and URL each get the required-field error.
        type(a, "", "", "", "");
        String required = a.getString(R.string.error_field_required);
        assertEquals(required, a.usernameInput.getError().toString());
        assertEquals(required, a.passwordInput.getError().toString());
        assertEquals(required, a.urlInput.getError().toString());
        // A trailing space in the password is its own error. Username is now filled, so its error
        // is cleared.
        type(a, "", "demo", "demo123 ", panel.url());
        assertEquals(a.getString(R.string.error_password_space), a.passwordInput.getError().toString());
        assertNull(a.usernameInput.getError());
        // Drains the looper so that any start posted by this sign-in would already be in the
        // queue.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(new UserLoader(a).getUsers().isEmpty());
    }

    @Test
    public void blacklistedServerIsRefused() {
        SignInActivity a = open("xtream");
        type(a, "", "demo", "demo123", "http://blocked.example:8080");
        // The refusal is read right away without waiting, so the blacklist check comes before any
        // network request.
        assertEquals("Blacklist", latestDialogMessage());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsItsDialog() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: the offline dialog is expected as soon as sign in is pressed.
        shadowOf(cm).setActiveNetworkInfo(null);
        SignInActivity a = open("xtream");
        type(a, "", "demo", "demo123", panel.url());
        assertEquals(a.getString(R.string.error_no_network), latestDialogMessage());
    }

    @Test
    public void wrongPasswordShowsLoginFailed() throws Exception {
        SignInActivity a = open("xtream");
        type(a, "", "demo", "wrong", panel.url());
        String failed = a.getString(R.string.error_login_failed);
        // The panel rejects the password, and the failure dialog appears once the background
        // request reports back.
        assertTrue(Ui.waitFor(() -> failed.equals(latestDialogMessage())));
        // The inputs are enabled again after the failure, so the user can retry.
        assertTrue(a.usernameInput.isEnabled());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(new UserLoader(a).getUsers().isEmpty());
        assertEquals("none", a.getSharedPreferences("streambox_sph", 0).getString("login_type", "none"));
    }

    @Test
    public void usersListButtonGoesBack() {
        SignInActivity a = open("xtream");
        // The users-list button opens the saved-users screen with an empty "from" and finishes
        // this one.
        a.findViewById(R.id.btn_users_list).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("from"));
        assertTrue(a.isFinishing());
    }
}
