package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.MovieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.MovieItem;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
        ListTests.signIn(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void firstCategoryListsItsMoviesAndATapOpensTheDetails() {
        MovieActivity a = Robolectric.buildActivity(MovieActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());

        assertEquals(5, a.categories.size());
        assertEquals("Fast Road", ((MovieItem) a.items.get(0)).name);
        assertEquals(2, a.items.size());
        ListTests.click(a.recyclerView, 1);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("stream_id"));
        assertEquals("Night Watch", details.getStringExtra("stream_name"));
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyView() {
        MovieActivity a = Robolectric.buildActivity(MovieActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        ListTests.click(a.categoryList, 2);
        ListTests.await(() -> a.isLastPage);

        assertEquals(0, a.items.size());
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
    }
}
