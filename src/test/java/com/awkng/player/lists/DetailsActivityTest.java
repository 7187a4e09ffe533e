/*
 * Drives the movie and series detail screens against the server that the Panel rule starts and
 * signs in at before each test. Each test builds the activity from intent extras and waits until
 * the background load has filled a view or list. It then taps rows and buttons and checks the
 * toast, the started player intent, or the shared AppConstants episode state.
 */
package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.DetailsSeriesActivity;
import com.awkng.player.activity.player.PlayerEpisodesActivity;
import com.awkng.player.activity.player.PlayerMovieActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.constants.AppConstants;
import app.model.SeriesEntry;
import media.Episode;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    @Rule
    public ListTests.Panel panel = new ListTests.Panel();

    @Test
    public void movieDetailsShowThePlotTheCastRowAndPlay() {
        Intent open = new Intent().putExtra("stream_id", "1101").putExtra("stream_name", "Happy Days Off");
        DetailsMovieActivity a = Robolectric.buildActivity(DetailsMovieActivity.class, open).setup().get();
        // The load finishes off the main thread, so without this wait the plot view would still be
        // empty when the asserts run.
        ListTests.await(() -> a.plotView.length() > 0);

        assertEquals("A family holiday goes wrong.", a.plotView.getText().toString());
        assertEquals(2, a.posterRow.getAdapter().getItemCount());
        // Position 1 is the second poster row; the tapped cast member's name comes back as a
        // toast.
        ListTests.click(a.posterRow, 1);
        assertEquals("Dan Fox", ShadowToast.getTextOfLatestToast());
        a.playButton.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerMovieActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("mp4", play.getStringExtra("container_extension"));
    }

    @Test
    public void seriesSeasonTabListsItsEpisodesAndAnEpisodePlays() {
        Intent open = new Intent().putExtra("series_id", "501").putExtra("series_name", "Harbour Lights");
        DetailsSeriesActivity a = Robolectric.buildActivity(DetailsSeriesActivity.class, open).setup().get();
        ListTests.await(() -> !a.episodes.isEmpty());
        assertEquals(2, a.seasonList.getAdapter().getItemCount());

        // Tapping the second season tab sets seasonId to "2" and reloads the episode list, so
        // index 0 below is that season's first episode.
        ListTests.click(a.seasonTabs, 1);
        assertEquals("2", a.seasonId);
        assertEquals("Harbour Lights - S02E01 - New Tide", ((SeriesEntry) a.episodes.get(0)).title);
        ListTests.click(a.episodeList, 1);
        assertEquals(PlayerEpisodesActivity.class.getName(), ListTests.started(a));
        // The episode tap fills the static AppConstants.episodes list and the currentEpisode
        // index, so the id is read from there rather than from the intent.
        assertEquals("5022", ((Episode) AppConstants.episodes.get(AppConstants.currentEpisode)).id);

        a.titleView.performClick();
        assertEquals("Series - Harbour Lights", a.getTitle().toString());
    }
}
