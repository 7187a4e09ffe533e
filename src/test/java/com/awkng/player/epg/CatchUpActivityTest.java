/*
 * Exercises CatchUpActivity with an account signed in to a local PanelServer, reached in three
 * ways: from the OneUI home's catch-up button, built directly over a catalogue stored by
 * EpgTests.storeLiveCatalogue, and built with nothing stored. open builds the activity and waits
 * until either its adapter is set or its empty view shows. Tests then read and click rows through
 * EpgTests and inspect the intent the click starts.
 */
package com.awkng.player.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.catchup.CatchUpActivity;
import com.awkng.player.activity.catchup.CatchUpLiveActivity;
import com.awkng.player.activity.ui.OneUIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import panel.PanelServer;

/* CatchUpActivity: the live categories that have channels with an archive; a row opens its channels. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpActivityTest {
    PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
        EpgTests.signIn(server.url(), "demo", "demo123");
    }

    @After
    public void stop() {
        server.stop();
    }

    CatchUpActivity open(Intent intent) {
        CatchUpActivity a = Robolectric.buildActivity(CatchUpActivity.class, intent).setup().get();
        // The await result is ignored here; each test's own assertions fail if neither state was
        // reached.
        EpgTests.await(() -> a.recyclerView.getAdapter() != null || a.emptyView.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void fromHomeShowsCategoriesWithArchiveAndOpensOne() {
        OneUIActivity home = Robolectric.buildActivity(OneUIActivity.class).setup().get();
        // The home's first load fetches the catalogue, and the catch-up button is pressed only
        // after the live section is stored in streambox_json.
        assertTrue(EpgTests.await(() -> !EpgTests.context().getSharedPreferences("streambox_json", 0).getString("json_live", "").isEmpty()));
        home.findViewById(R.id.btn_home_catchup).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CatchUpActivity.class.getName(), next.getComponent().getClassName());

        CatchUpActivity a = open(next);
        assertEquals(Arrays.asList("News", "Sports", "Kids"), EpgTests.rows(a.recyclerView));
        EpgTests.click(a.recyclerView, 1);
        Intent live = shadowOf(a).getNextStartedActivity();
        assertEquals(CatchUpLiveActivity.class.getName(), live.getComponent().getClassName());
        // Row 1 is Sports, so the started intent carries category id "2" and the name Sports.
        assertEquals("2", live.getStringExtra("cat_id"));
        assertEquals("Sports", live.getStringExtra("cat_name"));
    }

    @Test
    public void reversedOrderAndSearchBox() {
        EpgTests.storeLiveCatalogue();
        // With is_categories_order set, the same three categories are listed in reverse: Kids,
        // Sports, News.
        EpgTests.context().getSharedPreferences("streambox_sph", 0).edit().putBoolean("is_categories_order", true).commit();
        CatchUpActivity a = open(new Intent());
        assertEquals(Arrays.asList("Kids", "Sports", "News"), EpgTests.rows(a.recyclerView));

        EditText search = a.findViewById(R.id.search_query);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("new");
        // The lower-case query "new" still matches "News". The click on filtered row 0 then yields
        // category id "1", not the category first in the unfiltered reversed list.
        assertEquals(Arrays.asList("News"), EpgTests.rows(a.recyclerView));
        EpgTests.click(a.recyclerView, 0);
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("cat_id"));
    }

    @Test
    public void noCatalogueShowsEmptyView() {
        CatchUpActivity a = open(new Intent());
        // Without a stored catalogue, the search box is hidden along with the list.
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.search_query).getVisibility());
    }
}
