/*
 * Checks that PlayerDownloadActivity plays the local file path passed as channel_url, shows
 * channel_title, and hides its progress once the renderer reports prepared. It also checks that a
 * playback error shows the cant_play message; both listeners are fired by hand through the shadow
 * VideoView.
 */
package com.awkng.player.player;

import static com.awkng.player.player.Players.app;
import static com.awkng.player.player.Players.playing;
import static com.awkng.player.player.Players.renderer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.player.PlayerDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/* PlayerDownloadActivity: plays the finished download the downloads list hands over (channel_url = the file). */
@RunWith(RobolectricTestRunner.class)
public class PlayerDownloadActivityTest {
    @Test
    public void playsTheDownloadedFileAndShowsAnError() throws Exception {
        // One byte is enough because the file only has to exist at the path handed over; the
        // shadow renderer just records that path.
        File file = new File(app().getExternalFilesDir("temp"), "movie_1001.mp4");
        java.nio.file.Files.write(file.toPath(), new byte[]{0x47});
        Intent intent = new Intent(app(), PlayerDownloadActivity.class).putExtra("channel_title", "Fast Road")
                .putExtra("channel_url", file.getAbsolutePath());
        PlayerDownloadActivity a = Robolectric.buildActivity(PlayerDownloadActivity.class, intent).setup().get();
        assertTrue(playing(a.videoView, file.getAbsolutePath()));
        assertEquals("Fast Road", a.titleView.getText().toString());
        renderer(a.videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, a.progress.getVisibility());

        renderer(a.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(a.getString(R.string.cant_play), a.messageView.getText().toString());
    }
}
