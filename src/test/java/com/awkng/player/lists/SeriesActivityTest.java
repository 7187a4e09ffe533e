package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.awkng.player.activity.DetailsSeriesActivity;
import com.awkng.player.activity.SeriesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.SeriesItem;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {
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
    public void switchingCategoryListsItsSeriesAndATapOpensTheDetails() {
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        assertEquals("Harbour Lights", ((SeriesItem) a.items.get(0)).name);

        ListTests.click(a.categoryList, 4);
        ListTests.await(() -> !a.items.isEmpty());
        assertEquals("21", a.categoryId);
        assertEquals("Wild Planet", ((SeriesItem) a.items.get(0)).name);
        ListTests.click(a.recyclerView, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("601", details.getStringExtra("series_id"));
    }

    @Test
    public void failedCategoryRequestShowsOnlyTheEmptyView() {
        server.stop();
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        ListTests.await(() -> a.contentView.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.GONE, a.contentView.getVisibility());
        server = PanelServer.start();
    }
}
