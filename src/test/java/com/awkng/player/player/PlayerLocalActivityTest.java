/*
 * Checks through Robolectric that the local-file player starts the path passed in the channel_url
 * extra, shows the channel_title extra as its title, pauses and shows the play icon on a tap, and
 * finishes with a toast when started without extras. Each test builds the activity with setup(),
 * which runs create, start and resume, so playback must already be under way when setup returns.
 */
package com.awkng.player.player;

import static com.awkng.player.player.Players.app;
import static com.awkng.player.player.Players.playing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.awkng.player.R;
import com.awkng.player.activity.player.PlayerLocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/* PlayerLocalActivity: plays the device video the local storage list hands over (channel_title, channel_url = path). */
@RunWith(RobolectricTestRunner.class)
public class PlayerLocalActivityTest {
    @Test
    public void playsTheTappedVideoFile() {
        Intent intent = new Intent(app(), PlayerLocalActivity.class).putExtra("channel_title", "Holiday")
                .putExtra("channel_url", "/storage/emulated/0/Movies/holiday.mp4");
        PlayerLocalActivity a = Robolectric.buildActivity(PlayerLocalActivity.class, intent).setup().get();
        assertTrue(playing(a.videoView, "/storage/emulated/0/Movies/holiday.mp4"));
        assertEquals("Holiday", a.titleView.getText().toString());
        // Tapping while playing must pause the view and swap the icon; getCreatedFromResId reports
        // which drawable resource the shadow was built from, here expected to be ic_play.
        a.findViewById(R.id.btn_play_pause).performClick();
        assertTrue(!a.videoView.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(a.playPause.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutAPathThePlayerCloses() {
        PlayerLocalActivity a = Robolectric.buildActivity(PlayerLocalActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.nothing_to_play), ShadowToast.getTextOfLatestToast());
    }
}
