/*
 * Checks the stream format screen against a local PanelServer: ticking the m3u8 option and saving
 * stores stream_format as 2, shows the settings layout and, after the looper runs, the Save Data
 * dialog with the progress bar visible. The live URL built from the saved format is then fetched
 * from the panel, which must answer 200 with a playlist body, and the back button finishes the
 * screen.
 */
package com.awkng.player.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.setting.SettingFormatActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.LiveItem;
import com.awkng.player.activity.player.BasePlayerActivity;
import panel.PanelServer;

/* Stream format: the choice is saved with the "Save Data" note, and live stream URLs follow it. */
@RunWith(RobolectricTestRunner.class)
public class SettingFormatActivityTest {
    @Test
    public void savedFormatIsUsedForLiveStreams() throws Exception {
        PanelServer server = PanelServer.start();
        try {
            SettingFormatActivity a = Robolectric.buildActivity(SettingFormatActivity.class).setup().get();
            SharedPreferences sph = a.getSharedPreferences("streambox_sph", 0);
            // The account must be stored before liveUrl runs, because the URL is built from the
            // stored url, username and password.
            sph.edit().putString("url", server.url()).putString("username", "demo").putString("password", "demo123").commit();
            a.findViewById(R.id.rb_format_m3u8).performClick();
            a.findViewById(R.id.btn_format_save).performClick();
            assertEquals(2, sph.getInt("stream_format", 0));
            assertEquals(View.VISIBLE, a.findViewById(R.id.parent_layout_setting).getVisibility());
            SettingsUi.later(600);
            assertEquals("Save Data", SettingsUi.dialogMessage());
            assertEquals(View.VISIBLE, a.findViewById(R.id.progress_bar).getVisibility());

            // The live player builds its stream URL in the saved format.
            String url = BasePlayerActivity.liveUrl(a, new LiveItem("News 1", "101", "", "1"));
            // The path is live, username, password and stream id, with the extension taken from
            // the saved format.
            assertEquals(server.url() + "/live/demo/demo123/101.m3u8", url);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) {
                assertEquals(200, conn.getResponseCode());
                // A playlist body starts with the #EXTM3U header, which confirms the panel served
                // an m3u8 file.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("#EXTM3U"));
            }
            a.findViewById(R.id.btn_format_back).performClick();
            assertTrue(a.isFinishing());
        } finally {
            server.stop();
        }
    }
}
