/*
 * Tests the single-URL player with a catch-up request against a local PanelServer started and
 * stopped around each test. openReplay builds the timeshift URL for the previous day and launches
 * the activity, and each test then inspects the VideoView shadow. Errors are injected through the
 * shadow's error listener, and later() advances the main looper clock so the delayed reconnect
 * either runs or, once the activity is finishing, leaves the view alone.
 */
package com.awkng.player.player;

import static com.awkng.player.player.Players.app;
import static com.awkng.player.player.Players.later;
import static com.awkng.player.player.Players.playing;
import static com.awkng.player.player.Players.renderer;
import static com.awkng.player.player.Players.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.player.PlayerSingleURLActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import panel.PanelServer;

/* PlayerSingleURLActivity: plays the URL it is handed (here a catch-up replay) and reconnects after an error. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSingleURLActivityTest {
    PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /* What the catch-up screen hands over for replaying yesterday's 10:00 programme of News One. */
    PlayerSingleURLActivity openReplay() {
        // Subtracting 86400000 ms, one day, from now and formatting with Locale.US gives a
        // yyyy-MM-dd date in ASCII digits whatever the default locale; the start parameter then
        // appends the time as :10:00:00.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L));
        Intent intent = new Intent(app(), PlayerSingleURLActivity.class).putExtra("channel_title", "World Report")
                .putExtra("channel_url", server.url() + "/streaming/timeshift.php?username=demo&password=demo123&stream=101&start="
                        + day + ":10:00:00&duration=60");
        return Robolectric.buildActivity(PlayerSingleURLActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheHandedUrl() throws Exception {
        PlayerSingleURLActivity a = openReplay();
        // Reading the URL back from the intent makes the assertion match exactly what was handed
        // over, including the computed date.
        String url = a.getIntent().getStringExtra("channel_url");
        assertTrue(playing(a.videoView, url));
        assertEquals(200, status(url));
        assertEquals("World Report", a.titleView.getText().toString());
    }

    @Test
    public void reconnectsThreeSecondsAfterAnError() {
        PlayerSingleURLActivity a = openReplay();
        renderer(a.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        assertEquals(View.VISIBLE, a.messageView.getVisibility());
        // Advancing the clock 3000 ms should run the reconnect: the view is stopped, started again
        // on the same URL, and the error message hidden.
        later(3000);
        assertEquals(ShadowVideoView.STOP, renderer(a.videoView).getPrevVideoState());
        assertTrue(playing(a.videoView, a.getIntent().getStringExtra("channel_url")));
        assertEquals(View.GONE, a.messageView.getVisibility());
    }

    @Test
    public void noReconnectOnceTheScreenIsClosing() {
        PlayerSingleURLActivity a = openReplay();
        renderer(a.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0);
        // Pausing before finish leaves a state a reconnect would overwrite; if the view still
        // reports PAUSE after 3000 ms, the delayed retry did not restart it.
        a.videoView.pause();
        a.finish();
        later(3000);
        assertEquals(ShadowVideoView.PAUSE, renderer(a.videoView).getCurrentVideoState());
    }

    @Test
    public void withoutAUrlThePlayerCloses() {
        PlayerSingleURLActivity a = Robolectric.buildActivity(PlayerSingleURLActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.nothing_to_play), ShadowToast.getTextOfLatestToast());
    }
}
