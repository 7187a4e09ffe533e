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
        ListTests.store("json_playlist", "[{\"name\":\"News One\",\"url\":\"http://h/live/1.ts\",\"group\":\"News\"},"
                + "{\"name\":\"Late\",\"url\":\"http://h/live/9.ts\",\"group\":\"Adult\"}]");
        FilterPlaylistActivity a = Robolectric.buildActivity(FilterPlaylistActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        ListTests.click(a.categoryList, 1);
        ListTests.settle();
        assertTrue(a.items.isEmpty());

        ListTests.enterPin("0000");
        ListTests.await(() -> !a.items.isEmpty());
        assertEquals("Late", ((LiveItem) a.items.get(0)).name);
        ListTests.click(a.recyclerView, 0);
        assertEquals("http://h/live/9.ts", shadowOf(a).getResultIntent().getStringExtra("stream_id"));
    }
}
