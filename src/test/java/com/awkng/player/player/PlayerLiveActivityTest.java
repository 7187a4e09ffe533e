/*
 * Tests PlayerLiveActivity, which takes its channels from AppConstants.liveItems and its starting
 * channel from selectedPosition. Each test starts a PanelServer and signs in; open fills the
 * shared list with channels 101 to 104 and builds the player, while one test arrives through
 * LiveTvActivity instead. onAir asks the panel's get_short_epg action directly for the current
 * programme, so the strip is compared against what the server returns. The other tests cover next
 * and previous with wrap-round, reconnecting after an error and after a stalled buffer, the stored
 * time and stream formats, a channel with no EPG, and an empty list.
 */
package com.awkng.player.player;

import static com.awkng.player.player.Players.await;
import static com.awkng.player.player.Players.later;
import static com.awkng.player.player.Players.playing;
import static com.awkng.player.player.Players.renderer;
import static com.awkng.player.player.Players.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;

import app.constants.AppConstants;
import app.model.LiveItem;
import panel.PanelServer;

/* PlayerLiveActivity: the handed channel list and position, zapping, the now-playing strip, reconnect. */
@RunWith(RobolectricTestRunner.class)
public class PlayerLiveActivityTest {
    PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
        Players.signIn(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * For example, live("102", "ts") gives the server URL followed by /live/demo/demo123/102.ts;
     * ext follows the stored stream format.
     */
    String live(String id, String ext) {
        return server.url() + "/live/demo/demo123/" + id + "." + ext;
    }

    /* The News channels 101-104, as the live list hands them over, starting at position. */
    PlayerLiveActivity open(int position) {
        // The list is static and shared between tests, so it is rebuilt on every call.
        AppConstants.liveItems.clear();
        for (String id : new String[]{"101", "102", "103", "104"}) {
            AppConstants.liveItems.add(new LiveItem("Channel " + id, id, "", "1"));
        }
        AppConstants.selectedPosition = position;
        return Robolectric.buildActivity(PlayerLiveActivity.class).setup().get();
    }

    /* The panel's programme on air now for the channel: decoded title and "start - end" in pattern. */
    String[] onAir(String id, String pattern) throws Exception {
        // Reads the first listing of the channel's short EPG; the title arrives Base64-encoded and
        // is decoded as UTF-8. Start and end are parsed as yyyy-MM-dd HH:mm:ss and reformatted, so
        // with HH:mm a listing from 14:00:00 to 15:30:00 gives "14:00 - 15:30".
        String json = new String(new URL(server.url() + "/player_api.php?username=demo&password=demo123&action=get_short_epg&stream_id="
                + id + "&limit=1").openStream().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject p = new JSONObject(json).getJSONArray("epg_listings").getJSONObject(0);
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.US);
        return new String[]{new String(Base64.getDecoder().decode(p.getString("title")), StandardCharsets.UTF_8),
                out.format(in.parse(p.getString("start"))) + " - " + out.format(in.parse(p.getString("end")))};
    }

    @Test
    public void playsTheChannelTappedInLiveTvWithItsNowPlayingStrip() throws Exception {
        LiveTvActivity list = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        await(() -> !list.items.isEmpty());
        RecyclerView rows = list.findViewById(R.id.rv_items);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        // Row 1 of the opening News category is channel 102, shown as News Two; the tap hands the
        // list and position to the player.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();

        PlayerLiveActivity a = Robolectric.buildActivity(PlayerLiveActivity.class, started).setup().get();
        assertTrue(playing(a.videoView, live("102", "ts")));
        assertEquals(200, status(live("102", "ts")));
        await(() -> a.epgLayout.getVisibility() == View.VISIBLE);
        String[] programme = onAir("102", "HH:mm");
        assertEquals(programme[0], a.epgTitle.getText().toString());
        assertEquals(programme[1], a.epgTime.getText().toString());
        assertEquals("News Two", a.titleView.getText().toString());
        a.findViewById(R.id.btn_next).performClick();
        assertEquals(View.GONE, a.epgLayout.getVisibility()); // hidden while the next channel's programme loads
        await(() -> a.epgLayout.getVisibility() == View.VISIBLE);
        assertEquals(onAir("103", "HH:mm")[0], a.epgTitle.getText().toString());
    }

    @Test
    public void nextAndPreviousZapThroughTheHandedList() {
        PlayerLiveActivity a = open(0);
        a.findViewById(R.id.btn_next).performClick();
        assertTrue(playing(a.videoView, live("102", "ts")));
        assertEquals(1, AppConstants.selectedPosition);
        a.findViewById(R.id.btn_previous).performClick();
        // From position 1, the first press goes back to 0 and the second wraps round to index 3,
        // channel 104.
        a.findViewById(R.id.btn_previous).performClick(); // wraps round to the last channel
        assertTrue(playing(a.videoView, live("104", "ts")));
        assertEquals("Channel 104", a.titleView.getText().toString());
    }

    @Test
    public void reconnectsAfterAnErrorAndAfterAStall() {
        PlayerLiveActivity a = open(2);
        ShadowVideoView r = renderer(a.videoView);
        // An error shows the reconnecting message; 3000 ms later the view has been stopped and
        // reopened on the same channel, and the message is hidden.
        r.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(View.VISIBLE, a.messageView.getVisibility());
        assertEquals(a.getString(R.string.reconnecting), a.messageView.getText().toString());
        later(3000);
        assertEquals(ShadowVideoView.STOP, r.getPrevVideoState()); // stopped, then opened again
        assertTrue(playing(a.videoView, live("103", "ts")));
        assertEquals(View.GONE, a.messageView.getVisibility());

        // A buffering start with the video paused triggers nothing until 10000 ms have passed: at
        // 9000 the view is still paused, and after 1000 more the channel is opened again.
        a.onInfo(null, MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        a.videoView.pause();
        later(9000);
        assertEquals(ShadowVideoView.PAUSE, r.getCurrentVideoState()); // still waiting
        later(1000);
        assertTrue(playing(a.videoView, live("103", "ts")));
    }

    @Test
    public void followsTheStoredTimeAndStreamFormats() throws Exception {
        // time_format true gives the 12-hour hh:mm a times, and stream_format 2 makes the player
        // request m3u8 instead of ts.
        Players.app().getSharedPreferences("streambox_sph", 0).edit().putBoolean("time_format", true).putInt("stream_format", 2).commit();
        PlayerLiveActivity a = open(0);
        assertTrue(playing(a.videoView, live("101", "m3u8")));
        assertEquals(200, status(live("101", "m3u8")));
        await(() -> a.epgLayout.getVisibility() == View.VISIBLE);
        assertEquals(onAir("101", "hh:mm a")[1], a.epgTime.getText().toString());
    }

    @Test
    public void aChannelWithoutEpgKeepsTheStripHidden() {
        // The panel has no programme for channel 104, so once its answer is handled the strip
        // stays hidden with an empty title.
        PlayerLiveActivity a = open(3);
        assertTrue(playing(a.videoView, live("104", "ts")));
        Players.settle(); // the EPG request has been answered
        assertEquals(View.GONE, a.epgLayout.getVisibility());
        assertEquals("", a.epgTitle.getText().toString());
    }

    @Test
    public void noChannelsClosesThePlayer() {
        // With no channels handed over, the player finishes during creation and toasts
        // nothing_to_play.
        AppConstants.liveItems.clear();
        PlayerLiveActivity a = Robolectric.buildActivity(PlayerLiveActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.nothing_to_play), ShadowToast.getTextOfLatestToast());
    }
}
