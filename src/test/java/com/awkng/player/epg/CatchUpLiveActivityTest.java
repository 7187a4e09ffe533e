/*
 * Builds CatchUpLiveActivity for one category over a live catalogue stored in setup. The tests
 * check which channels it lists, how the search box filters them and which EPG screen a row opens.
 * open passes the category id and name as extras and waits until either the adapter is set or the
 * empty view shows.
 */
package com.awkng.player.epg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.awkng.player.R;
import com.awkng.player.activity.catchup.CatchUpEpgActivity;
import com.awkng.player.activity.catchup.CatchUpLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import panel.PanelServer;

/* CatchUpLiveActivity: the channels with an archive of one category; a row opens its catch-up EPG. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpLiveActivityTest {
    PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
        EpgTests.signIn(server.url(), "demo", "demo123");
        // Stored before any activity is built, so the live section is in place before the activity
        // first reads it.
        EpgTests.storeLiveCatalogue();
    }

    @After
    public void stop() {
        server.stop();
    }

    CatchUpLiveActivity open(String catId, String catName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatchUpLiveActivity.class)
                .putExtra("cat_id", catId).putExtra("cat_name", catName);
        CatchUpLiveActivity a = Robolectric.buildActivity(CatchUpLiveActivity.class, intent).setup().get();
        EpgTests.await(() -> a.recyclerView.getAdapter() != null || a.emptyView.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void channelsWithArchiveSearchAndOpenEpg() {
        CatchUpLiveActivity a = open("1", "News");
        // Only two of category 1's channels appear; EPGTwoActivityTest shows News Two and
        // Parliament Live in that category too.
        assertEquals(Arrays.asList("News One", "City 24"), EpgTests.rows(a.recyclerView));
        ((EditText) a.findViewById(R.id.search_query)).setText("city");
        assertEquals(Arrays.asList("City 24"), EpgTests.rows(a.recyclerView));
        // Row 0 of the filtered list is City 24, so the EPG screen is opened for stream 103.
        EpgTests.click(a.recyclerView, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CatchUpEpgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("stream_id"));
        assertEquals("City 24", next.getStringExtra("stream_name"));
    }

    @Test
    public void categoryWithoutArchiveShowsEmptyView() {
        // Category 9 has no channel to list, so only the empty view is left.
        CatchUpLiveActivity a = open("9", "None");
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
    }
}
