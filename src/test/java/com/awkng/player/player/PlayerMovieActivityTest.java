/*
 * Runs the movie player against a local PanelServer that each test starts before and stops after,
 * with the account written to shared preferences by Players.signIn. The first test follows the
 * real path: the details screen loads, its play button yields the launch intent, the player plays
 * the panel's .mkv URL, and tearing the activity down saves the position under movie_seek, which a
 * second launch from the same intent seeks back to. The other tests call the completion and error
 * listeners directly through the VideoView shadow, or launch with no extras.
 */
package com.awkng.player.player;

import static com.awkng.player.player.Players.app;
import static com.awkng.player.player.Players.playing;
import static com.awkng.player.player.Players.renderer;
import static com.awkng.player.player.Players.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.player.PlayerMovieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.data.UserLoader;
import panel.PanelServer;

/* PlayerMovieActivity: plays the movie the details screen hands over, stores where it stopped and resumes there. */
@RunWith(RobolectricTestRunner.class)
public class PlayerMovieActivityTest {
    PanelServer server;

    @Before
    public void panel() {
        // signIn needs server.url(), so it can only run once the server has started.
        server = PanelServer.start();
        Players.signIn(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    ActivityController<PlayerMovieActivity> open(String id) {
        Intent intent = new Intent(app(), PlayerMovieActivity.class).putExtra("stream_id", id).putExtra("stream_name", "Night Watch");
        return Robolectric.buildActivity(PlayerMovieActivity.class, intent).setup();
    }

    @Test
    public void playsFromTheDetailsScreenAndResumesWhereTheMovieWasLeft() throws Exception {
        Intent details = new Intent(app(), DetailsMovieActivity.class).putExtra("stream_id", "1002").putExtra("stream_name", "Night Watch");
        DetailsMovieActivity d = Robolectric.buildActivity(DetailsMovieActivity.class, details).setup().get();
        // The details load in the background and post back to the main looper, so await idles the
        // looper until the plot text is filled in, failing after about five seconds.
        Players.await(() -> d.plotView.length() > 0);
        d.playButton.performClick();
        Intent play = shadowOf(d).getNextStartedActivity();

        // The player is expected to build this URL from the signed-in account, the stream id and
        // its container extension; status() then confirms the panel really serves it.
        String url = server.url() + "/movie/demo/demo123/1002.mkv";
        ActivityController<PlayerMovieActivity> first = Robolectric.buildActivity(PlayerMovieActivity.class, play).setup();
        assertTrue(playing(first.get().videoView, url));
        assertEquals(200, status(url));
        assertEquals("Night Watch", first.get().titleView.getText().toString());
        first.get().videoView.seekTo(42000); // the user watched up to 0:42
        // Pause, stop and destroy is the teardown that must persist the position, read back with
        // the same key, stream id and extension.
        first.pause().stop().destroy();
        assertEquals(42000, new UserLoader(app()).getSeekPosition("movie_seek", "1002", "mkv"));

        PlayerMovieActivity again = Robolectric.buildActivity(PlayerMovieActivity.class, play).setup().get();
        // Advancing the looper clock by 10 ms lets a posted seek run before the position is read.
        Players.later(10);
        assertEquals(42000, again.videoView.getCurrentPosition());
    }

    @Test
    public void watchedToTheEndStartsFromTheBeginningNextTime() {
        // Seeding a nonzero position means the zero read afterwards can only come from completion
        // resetting it, and pause() is the step that must leave the stored value at zero.
        new UserLoader(app()).setSeekPosition("movie_seek", "1001", "mp4", 60000);
        ActivityController<PlayerMovieActivity> c = open("1001");
        renderer(c.get().videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(c.get().isFinishing());
        c.pause();
        assertEquals(0, new UserLoader(app()).getSeekPosition("movie_seek", "1001", "mp4"));
    }

    @Test
    public void aPlaybackErrorIsShown() {
        PlayerMovieActivity a = open("1001").get();
        // Passing a null player works only if the handler ignores that argument; the expected
        // result is the cant_play message shown with the progress spinner hidden.
        renderer(a.videoView).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(View.VISIBLE, a.messageView.getVisibility());
        assertEquals(a.getString(R.string.cant_play), a.messageView.getText().toString());
        assertEquals(View.GONE, a.progress.getVisibility());
    }

    @Test
    public void withoutAMovieThePlayerCloses() {
        PlayerMovieActivity a = Robolectric.buildActivity(PlayerMovieActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.nothing_to_play), ShadowToast.getTextOfLatestToast());
    }
}
