/*
 * Tests signing in by device ID against a local PanelServer. Its URL is stored under
 * SignInDeviceActivity.KEY_DEVICE_SERVER before each test. The ID the screen shows is the
 * ANDROID_ID that open() writes into secure settings, so choosing the ID picks the success or
 * failure path. The panel's answer arrives in the background, so the sign-in tests poll with
 * Ui.waitFor, then check the started screen, the stored preferences and the latest toast.
 */
package com.awkng.player.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.SignInDeviceActivity;
import com.awkng.player.activity.ui.OneUIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class SignInDeviceTest {
    /**
     * A new server is started for each test and stopped in stopPanel.
     */
    private PanelServer panel;

    @Before
    public void startPanel() {
        panel = PanelServer.start();
        Context c = RuntimeEnvironment.getApplication();
        // The URL is committed before any activity exists, so the screen finds it during setup.
        c.getSharedPreferences("streambox_sph", 0).edit().putString(SignInDeviceActivity.KEY_DEVICE_SERVER, panel.url()).commit();
    }

    @After
    public void stopPanel() {
        panel.stop();
    }

    private static SignInDeviceActivity open(String androidId) {
        // Must run before the activity is built, because the screen reads the ID during setup.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        return Robolectric.buildActivity(SignInDeviceActivity.class).setup().get();
    }

    @Test
    public void tapCopiesTheDeviceId() {
        SignInDeviceActivity a = open("a1b2c3d4e5f60718");
        TextView id = a.findViewById(R.id.tv_device_id);
        assertEquals("a1b2c3d4e5f60718", id.getText().toString());
        id.performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the text the ID view shows.
        assertEquals("a1b2c3d4e5f60718", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Device ID copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredDeviceSignsIn() throws Exception {
        SignInDeviceActivity a = open("a1b2c3d4e5f60718");
        a.findViewById(R.id.btn_device_sign_in).performClick();
        // peek leaves the intent in the queue, so the next line can still take it.
        assertTrue(Ui.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
        assertEquals(OneUIActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences p = a.getSharedPreferences("streambox_sph", 0);
        assertEquals("demo", p.getString("username", ""));
        assertEquals("one_ui", p.getString("login_type", ""));
        assertEquals(2, p.getInt("stream_format", -1));
        // No account name is entered in this test, yet "Living room TV" is stored, so the name
        // comes from the sign-in result.
        assertEquals("Living room TV", p.getString("current_account", ""));
        assertTrue(p.getBoolean("islogged", false));
        assertEquals("Login successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownDeviceShowsLoginFailed() throws Exception {
        // An ID the panel does not know, used to drive the failure path.
        SignInDeviceActivity a = open("0000000000000000");
        a.findViewById(R.id.btn_device_sign_in).performClick();
        String failed = a.getString(R.string.error_login_failed);
        assertTrue(Ui.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        // After a failure nothing is started, and "login_type" stays unset: the default passed to
        // getString comes back.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("none", a.getSharedPreferences("streambox_sph", 0).getString("login_type", "none"));
    }

    @Test
    public void backOpensTheLoginMethods() {
        SignInDeviceActivity a = open("a1b2c3d4e5f60718");
        // Back opens the login-method list with an empty "from" and finishes this screen.
        a.findViewById(R.id.btn_device_back).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", next.getStringExtra("from"));
        assertTrue(a.isFinishing());
    }
}
