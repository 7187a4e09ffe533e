package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;
import com.awkng.player.activity.player.PlayerSingleURLActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.constants.AppConstants;
import app.model.CategoryItem;
import app.model.LiveItem;

@RunWith(RobolectricTestRunner.class)
public class PlaylistListsTest {

    @Before
    public void playlist() {
        ListTests.store("json_playlist", "["
                + "{\"name\":\"News One\",\"url\":\"http://h/live/u/p/101.ts\",\"group\":\"News\"},"
                + "{\"name\":\"Sport Max\",\"url\":\"http://h/live/u/p/201.ts\",\"group\":\"Sports\"},"
                + "{\"name\":\"News Two\",\"url\":\"http://h/live/u/p/102.ts\",\"group\":\"News\"},"
                + "{\"name\":\"Fast Road\",\"url\":\"http://h/movie/u/p/1001.mp4\",\"group\":\"Films\"}]");
    }

    @Test
    public void liveGroupsListTheirChannelsAndATapPlaysIt() {
        PlaylistLiveTvActivity a = Robolectric.buildActivity(PlaylistLiveTvActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());

        assertEquals(2, a.categories.size());
        assertEquals("News", ((CategoryItem) a.categories.get(0)).name);
        assertEquals(2, a.items.size());
        ListTests.click(a.recyclerView, 1);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerLiveActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("News Two", ((LiveItem) AppConstants.liveItems.get(AppConstants.selectedPosition)).name);
    }

    @Test
    public void aMovieTapPlaysItsUrl() {
        PlaylistMovieActivity a = Robolectric.buildActivity(PlaylistMovieActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());

        assertEquals("Films", ((CategoryItem) a.categories.get(0)).name);
        ListTests.click(a.recyclerView, 0);
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://h/movie/u/p/1001.mp4", play.getStringExtra("channel_url"));
    }

    @Test
    public void anEmptyPlaylistShowsNoData() {
        ListTests.store("json_playlist", "[]");
        PlaylistLiveTvActivity a = Robolectric.buildActivity(PlaylistLiveTvActivity.class).setup().get();
        ListTests.await(() -> a.emptyView.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(0, a.categories.size());
    }
}
