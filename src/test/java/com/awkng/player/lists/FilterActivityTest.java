/*
 * Checks the two channel pickers, which finish with RESULT_OK and a stream_id extra for the picked
 * row. FilterActivity loads from the signed-in server. FilterPlaylistActivity reads a playlist
 * JSON stored in prefs, so each test writes prefs before building the activity. The tests also
 * cover a PIN-locked group, paging by the live_limit preference, sorting through the Options
 * dialog and narrowing by the search box.
 */
package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.awkng.player.activity.FilterActivity;
import com.awkng.player.activity.FilterPlaylistActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.LiveItem;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
    @Rule
    public ListTests.Panel panel = new ListTests.Panel();

    @Test
    public void pickingAChannelReturnsItsStreamId() {
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        assertEquals(7, a.categories.size());

        ListTests.click(a.recyclerView, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("102", shadowOf(a).getResultIntent().getStringExtra("stream_id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void playlistPickerAsksThePinForALockedGroupThenReturnsTheStream() {
        // The "Adult" group makes the screen ask for the PIN, and it lists nothing until the PIN
        // is entered.
        ListTests.store("json_playlist", "[{\"name\":\"Late\",\"url\":\"http://h/live/9.ts\",\"group\":\"Adult\"},"
                + "{\"name\":\"News One\",\"url\":\"1\",\"group\":\"News\"}]");
        FilterPlaylistActivity a = Robolectric.buildActivity(FilterPlaylistActivity.class).setup().get();
        // About half a second of idling gives any load time to land, so the emptiness check is
        // meaningful.
        ListTests.settle();
        assertTrue(a.items.isEmpty());
        ListTests.enterPin("0000");
        ListTests.await(() -> !a.items.isEmpty());
        ListTests.click(a.categoryList, 1);
        assertTrue(ListTests.await(() -> XtreamListsTest.names(a.items).equals("[News One]")));
        // Returning to the locked group at position 0 asks for the PIN again, so the list stays
        // empty until the second enterPin.
        ListTests.click(a.categoryList, 0);
        ListTests.settle();
        assertTrue(a.items.isEmpty());

        ListTests.enterPin("0000");
        ListTests.await(() -> !a.items.isEmpty());
        assertEquals("Late", ((LiveItem) a.items.get(0)).name);
        ListTests.click(a.recyclerView, 0);
        // For playlist entries the returned stream_id is the entry's url rather than a numeric id.
        assertEquals("http://h/live/9.ts", shadowOf(a).getResultIntent().getStringExtra("stream_id"));
    }

    @Test
    public void allChannelsPageAndTheSearchBoxPicksAMatch() {
        ListTests.limit("live_limit", 3);
        FilterActivity a = Robolectric.buildActivity(FilterActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        assertEquals(4, a.items.size());
        // The limit is changed before the category tap, so the pages loaded from here on hold 7
        // items.
        ListTests.limit("live_limit", 7);
        ListTests.click(a.categoryList, 0);
        ListTests.await(() -> a.items.size() == 7);
        // Laying out row 6, the last loaded row, triggers the next page, which grows the list from
        // 7 to 14.
        ListTests.row(a.recyclerView, 6);
        assertTrue(ListTests.await(() -> a.items.size() == 14));
        ListTests.type(a, "sport");
        ListTests.click(a.recyclerView, 1);
        assertEquals("202", shadowOf(a).getResultIntent().getStringExtra("stream_id"));
    }

    @Test
    public void playlistPickerPagesSortsSearchesAndGoesBack() {
        // With a page size of 1 and two entries, the screen loads two pages before isLastPage;
        // sort item 2 then turns News One, News Two into News Two, News One.
        ListTests.limit("live_limit", 1);
        ListTests.store("json_playlist", "[{\"name\":\"News One\",\"url\":\"1\"},{\"name\":\"News Two\",\"url\":\"2\"}]");
        FilterPlaylistActivity a = Robolectric.buildActivity(FilterPlaylistActivity.class).setup().get();
        ListTests.await(() -> a.isLastPage);
        ListTests.options(a, 2);
        assertTrue(ListTests.await(() -> a.isLastPage && XtreamListsTest.names(a.items).equals("[News Two, News One]")));
        ListTests.type(a, "one");
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        a.findViewById(com.awkng.player.R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
