/*
 * Tests PlayerEpisodesActivity, which reads its episode list and index from AppConstants.episodes
 * and currentEpisode rather than from the intent. Before each test a PanelServer starts and two
 * episodes of series 501 go into the shared list, so indexes 0 and 1 are valid and 2 is out of
 * range. The tests cover resuming from a position stored through UserLoader under epi_seek, moving
 * on at completion and finishing after the last episode, and controls that hide after five seconds
 * of the Robolectric clock. They also cover saving the position on pause and an out-of-range
 * index.
 */
package com.awkng.player.player;

import static com.awkng.player.player.Players.app;
import static com.awkng.player.player.Players.later;
import static com.awkng.player.player.Players.playing;
import static com.awkng.player.player.Players.renderer;
import static com.awkng.player.player.Players.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.DetailsSeriesActivity;
import com.awkng.player.activity.player.PlayerEpisodesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConstants;
import app.data.UserLoader;
import app.work.core.TaskRunnable;
import media.Episode;
import panel.PanelServer;
import timers.ActivityTicker;

/* PlayerEpisodesActivity: the handed episode list and index, resume, next episode, auto-hiding controls. */
@RunWith(RobolectricTestRunner.class)
public class PlayerEpisodesActivityTest {
    PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
        Players.signIn(server.url());
        // Season 1 of "Harbour" (series 501) as the series screen hands it over.
        AppConstants.episodes.clear();
        AppConstants.episodes.add(new Episode("5011", "mp4"));
        AppConstants.episodes.add(new Episode("5012", "mp4"));
        ((Episode) AppConstants.episodes.get(1)).title = "The Storm";
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds the URL the panel serves for an episode; for example, 5012 gives the server URL
     * followed by /series/demo/demo123/5012.mp4.
     */
    String episode(String id) {
        return server.url() + "/series/demo/demo123/" + id + ".mp4";
    }

    /**
     * The index must be set before setup because the activity reads it while it is created.
     */
    PlayerEpisodesActivity open(int index) {
        AppConstants.currentEpisode = index;
        return Robolectric.buildActivity(PlayerEpisodesActivity.class).setup().get();
    }

    @Test
    public void playsTheEpisodeTappedInTheSeriesScreenFromItsStoredPosition() throws Exception {
        // Stores 125000 ms for episode 5012, which the tap on row 1 of the details screen then
        // opens.
        new UserLoader(app()).setSeekPosition("epi_seek", "5012", "mp4", 125000);
        Intent details = new Intent(app(), DetailsSeriesActivity.class).putExtra("series_id", "501").putExtra("series_name", "Harbour Lights");
        DetailsSeriesActivity d = Robolectric.buildActivity(DetailsSeriesActivity.class, details).setup().get();
        Players.await(() -> !d.episodes.isEmpty());
        RecyclerView rows = d.episodeList;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        PlayerEpisodesActivity a = Robolectric.buildActivity(PlayerEpisodesActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        // Moving the clock on 10 ms lets the deferred resume seek run before the assertions.
        later(10);
        assertTrue(playing(a.videoView, episode("5012")));
        assertEquals(200, status(episode("5012")));
        // The title joins the series name, S01E02 for index 1 of season 1, and the episode's own
        // title.
        assertEquals("Harbour Lights - S01E02 - The Storm", a.titleView.getText().toString());
        assertEquals(125000, a.videoView.getCurrentPosition());
    }

    @Test
    public void theNextEpisodeFollowsAndTheLastOneCloses() {
        PlayerEpisodesActivity a = open(0);
        // Completion after a seek to 30000 moves the index from 0 to 1 and plays 5012, and the
        // stored position for 5011 reads 0 afterwards.
        a.videoView.seekTo(30000);
        renderer(a.videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(1, AppConstants.currentEpisode);
        assertTrue(playing(a.videoView, episode("5012")));
        assertEquals(0, new UserLoader(app()).getSeekPosition("epi_seek", "5011", "mp4"));
        // A completion at the last index has no next episode, so the player finishes.
        renderer(a.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void controlsHideAfterFiveSecondsAndATapShowsThem() {
        PlayerEpisodesActivity a = open(0);
        assertEquals(View.VISIBLE, a.controls.getVisibility());
        // The controls hide 5000 ms after opening; a tap on the root shows them again.
        later(5000);
        assertEquals(View.GONE, a.controls.getVisibility());
        a.findViewById(R.id.player_root).performClick();
        assertEquals(View.VISIBLE, a.controls.getVisibility());
        a.findViewById(R.id.btn_play_pause).performClick(); // pauses, and keeps the controls up another 5 s
        assertTrue(!a.videoView.isPlaying());
        // Pausing restarts the five-second timer, so the controls are still up after 4000 ms and
        // gone after 1000 more.
        later(4000);
        assertEquals(View.VISIBLE, a.controls.getVisibility());
        later(1000);
        assertEquals(View.GONE, a.controls.getVisibility());
    }

    @Test
    public void leavingStoresThePosition() {
        AppConstants.currentEpisode = 0;
        ActivityController<PlayerEpisodesActivity> c = Robolectric.buildActivity(PlayerEpisodesActivity.class).setup();
        c.get().videoView.seekTo(77000);
        // Pausing the activity saves the current position, 77000, under the episode's id and
        // extension.
        c.pause();
        assertEquals(77000, new UserLoader(app()).getSeekPosition("epi_seek", "5011", "mp4"));
    }

    @Test
    public void anIndexOutsideTheListClosesThePlayerAndSkipsTheResume() {
        // Index 2 is past the two-entry list, so the activity finishes at once and toasts
        // nothing_to_play.
        PlayerEpisodesActivity a = open(2);
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.nothing_to_play), ShadowToast.getTextOfLatestToast());
        // A resume that runs after the list changed skips the seek (it used to throw IndexOutOfBoundsException).
        PlayerEpisodesActivity b = open(0);
        // Emptying the shared list after b started means its index 0 no longer exists when the
        // task runs on the test thread.
        AppConstants.episodes.clear();
        new TaskRunnable(19, new ActivityTicker(b)).run();
        assertEquals(0, b.videoView.getCurrentPosition());
    }
}
