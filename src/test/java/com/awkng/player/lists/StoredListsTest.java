/*
 * Covers screens built from stored prefs data: the playlist live and movie lists, EPG categories
 * and the radio list. No Panel rule runs here. A @Before stores a six-entry playlist, and each
 * test waits on isLastPage or the item list. Tests then tap rows, use the Options dialog and the
 * search box, and check the started intent or the static AppConstants selection. The radio test
 * signs in only so the stream URL can be built from the stored URL, username and password.
 */
package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import app.constants.AppConstants;
import app.model.CategoryItem;
import app.model.LiveItem;
import app.model.MovieItem;
import com.awkng.player.activity.CategoriesActivity;
import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.RadioActivity;
import com.awkng.player.activity.epg.EPGTwoActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;
import com.awkng.player.activity.player.PlayerSingleURLActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/* Playlist lists, EPG categories and radio: screens over stored data. */
@RunWith(RobolectricTestRunner.class)
public class StoredListsTest {

    @Before
    public void playlist() {
        // Three entries are in the News and Sports groups, Fast Road and Night Watch are in Films,
        // and Kids Film has no group.
        ListTests.store("json_playlist", "["
                + "{\"name\":\"News One\",\"url\":\"http://h/live/101.ts\",\"group\":\"News\"},"
                + "{\"name\":\"Sport Max\",\"url\":\"http://h/live/201.ts\",\"group\":\"Sports\"},"
                + "{\"name\":\"News Two\",\"url\":\"http://h/live/102.ts\",\"group\":\"News\"},"
                + "{\"name\":\"Fast Road\",\"url\":\"http://h/movie/1001.mp4\",\"group\":\"Films\"},"
                + "{\"name\":\"Night Watch\",\"url\":\"h.mkv\",\"group\":\"Films\"},{\"name\":\"Kids Film\",\"url\":\"k.mp4\"}]");
    }

    @Test
    public void liveGroupsListTheirChannelsAndATapPlaysIt() {
        // A page size of 1 makes the screen load News One and News Two as separate pages before
        // isLastPage.
        ListTests.limit("live_limit", 1);
        PlaylistLiveTvActivity a = Robolectric.buildActivity(PlaylistLiveTvActivity.class).setup().get();
        ListTests.await(() -> a.isLastPage);

        assertEquals(2, a.categories.size());
        assertEquals("News", ((CategoryItem) a.categories.get(0)).name);
        assertEquals(2, a.items.size());
        ListTests.click(a.recyclerView, 1);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerLiveActivity.class.getName(), play.getComponent().getClassName());
        // The player's channel is read from the static liveItems list at selectedPosition, so
        // tapping row 1 selects News Two.
        assertEquals("News Two", ((LiveItem) AppConstants.liveItems.get(AppConstants.selectedPosition)).name);

        // After filtering to "one", row 0 is News One, and the tap selects it.
        ListTests.type(a, "one");
        ListTests.click(a.recyclerView, 0);
        assertEquals("News One", ((LiveItem) AppConstants.liveItems.get(AppConstants.selectedPosition)).name);
        // Refresh runs first, then sort item 2 reverses the News order once paging finishes again.
        ListTests.options(a, -1);
        ListTests.options(a, 2);
        assertTrue(ListTests.await(() -> a.isLastPage && XtreamListsTest.names(a.items).equals("[News Two, News One]")));
        // The second group, Sports, holds only Sport Max.
        ListTests.click(a.categoryList, 1);
        assertTrue(ListTests.await(() -> a.isLastPage));
        assertEquals("[Sport Max]", XtreamListsTest.names(a.items));
    }

    @Test
    public void aMovieTapPlaysItsUrl() {
        PlaylistMovieActivity a = Robolectric.buildActivity(PlaylistMovieActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());

        assertEquals("Films", ((CategoryItem) a.categories.get(0)).name);
        ListTests.click(a.recyclerView, 0);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://h/movie/1001.mp4", play.getStringExtra("channel_url"));

        // Sort item 2 puts Night Watch ahead of Fast Road among the two Films entries.
        ListTests.options(a, 2);
        assertTrue(ListTests.await(() -> a.items.size() == 2 && ((MovieItem) a.items.get(0)).name.equals("Night Watch")));
        ListTests.options(a, -1);
        ListTests.type(a, "road");
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        // The second category starts with Kids Film, the one entry stored without a group.
        ListTests.click(a.categoryList, 1);
        assertTrue(ListTests.await(() -> !a.items.isEmpty() && ((MovieItem) a.items.get(0)).name.equals("Kids Film")));
        // Search opens with page "MoviePlaylist", and Back then finishes the screen.
        assertEquals("MoviePlaylist", ListTests.searchThenBack(a));
    }

    /**
     * Two live categories, stored under json_live_cat for the EPG category screen.
     */
    static final String CATS = "[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"2\",\"category_name\":\"Sports\"}]";

    @Test
    public void epgCategoriesOpenTheirEpgAndHighlightTheFocusedRow() {
        ListTests.store("json_live_cat", CATS);
        CategoriesActivity a = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        ListTests.await(() -> a.adapter != null);

        ListTests.click(a.recyclerView, 0);
        Intent epg = shadowOf(a).getNextStartedActivity();
        assertEquals(EPGTwoActivity.class.getName(), epg.getComponent().getClassName());
        assertEquals("1", epg.getStringExtra("cat_id"));
        assertEquals("News", epg.getStringExtra("cat_name"));

        // Focusing a row moves the adapter's selectedPosition, which the highlight follows.
        ListTests.row(a.recyclerView, 1).requestFocus();
        assertEquals(1, a.adapter.selectedPosition);
    }

    @Test
    public void tappingAStationPlaysItAndFocusLossPausesIt() {
        ListTests.signIn("http://127.0.0.1:9");
        ListTests.store("json_live", "[{\"stream_id\":7,\"name\":\"Jazz FM\",\"stream_type\":\"radio_streams\",\"stream_icon\":\"\"},"
                + "{\"stream_id\":8,\"name\":\"News One\",\"stream_type\":\"live\"}]");
        // Built from the signed-in URL, "/live/", user demo, password demo123 and stream id 7 with
        // ".ts". The MediaInfo gives that source a 60000 ms duration and no preparation delay, so
        // the shadow player can play it.
        String url = "http://127.0.0.1:9/live/demo/demo123/7.ts";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        RadioActivity a = Robolectric.buildActivity(RadioActivity.class).setup().get();
        // Only the radio_streams entry is listed; the live News One is left out.
        assertEquals(1, a.radios.size());
        assertTrue(ListTests.await(() -> a.getWindow().getDecorView().getBackground() instanceof android.graphics.drawable.BitmapDrawable));

        ListTests.row(a.recyclerView, 0);
        ((app.adapter.ThumbnailViewHolder) a.recyclerView.findViewHolderForAdapterPosition(0)).container.performClick();
        // settle gives the player time to prepare and start before nowPlaying and isPlaying are
        // checked.
        ListTests.settle();
        assertEquals("Jazz FM", a.nowPlaying.getText().toString());
        assertTrue(RadioActivity.player.isPlaying());
        // The focus listener is called directly with a transient loss, which pauses the static
        // player.
        a.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(RadioActivity.player.isPlaying());
    }
}
