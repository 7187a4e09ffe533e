/*
 * Checks the network speed screen in two cases. With a local PanelServer, the test URL key in
 * streambox_sph points at the panel's test file; the start button hides and the progress bar shows
 * while the download runs, and once the button returns the result reads as a positive number with
 * two decimals followed by Mbps. With no active network, the tap shows the no-network message in a
 * dialog, and the button and progress bar stay as they were.
 */
package com.awkng.player.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.NetworkSpeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/* Speed test: downloads the panel's test file and shows the speed; without a network it only says so. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedActivityTest {
    @Test
    public void testRunsAgainstThePanelAndShowsTheSpeed() throws Exception {
        PanelServer server = PanelServer.start();
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).edit()
                    .putString(NetworkSpeedActivity.KEY_TEST_URL, server.url() + "/speedtest/1Mo.dat").commit();
            NetworkSpeedActivity a = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
            a.startButton.performClick();
            assertEquals(View.GONE, a.startButton.getVisibility());
            assertEquals(View.VISIBLE, a.progressBar.getVisibility());
            // waitFor polls until the start button is visible again, which marks the end of the
            // background download.
            assertTrue(SettingsUi.waitFor(() -> a.startButton.getVisibility() == View.VISIBLE));
            String shown = ((TextView) a.findViewById(R.id.tv_speed_result)).getText().toString();
            assertTrue(shown, shown.matches("\\d+\\.\\d\\d Mbps"));
            assertTrue(shown, Double.parseDouble(shown.split(" ")[0]) > 0);
            assertEquals(View.GONE, a.progressBar.getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noNetworkShowsTheErrorAndStartsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info is how the shadow ConnectivityManager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        NetworkSpeedActivity a = Robolectric.buildActivity(NetworkSpeedActivity.class).setup().get();
        a.startButton.performClick();
        assertEquals(a.getString(R.string.error_no_network), SettingsUi.dialogMessage());
        assertEquals(View.VISIBLE, a.startButton.getVisibility());
        assertEquals(View.GONE, a.progressBar.getVisibility());
    }
}
