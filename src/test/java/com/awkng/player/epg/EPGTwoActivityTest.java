/*
 * Builds EPGTwoActivity on the News category, with the extras CategoriesActivity would pass, and
 * checks the guide rows. It also switches to Kids through the category strip, and checks that an
 * account the panel refuses ends with an empty guide. open waits for the loading view to be hidden
 * and ignores the await result, so each test checks the outcome itself.
 */
package com.awkng.player.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.epg.EPGTwoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import panel.PanelServer;

/* EPGTwoActivity (opened from CategoriesActivity with cat_id, cat_name): a category's guide, picking another category. */
@RunWith(RobolectricTestRunner.class)
public class EPGTwoActivityTest {
    PanelServer server;

    @Before
    public void panel() {
        server = PanelServer.start();
        EpgTests.signIn(server.url(), "demo", "demo123");
        EpgTests.storeLiveCatalogue();
    }

    @After
    public void stop() {
        server.stop();
    }

    EPGTwoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EPGTwoActivity.class)
                .putExtra("cat_id", "1").putExtra("cat_name", "News");
        EPGTwoActivity a = Robolectric.buildActivity(EPGTwoActivity.class, intent).setup().get();
        EpgTests.await(() -> a.loadingView.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void showsTheCategoryGuideAndPicksAnother() {
        EPGTwoActivity a = open();
        // News One, News Two and City 24 have 4 programmes each; Parliament Live has no guide.
        List<String> guide = EpgTests.rows(a.guideView);
        assertEquals(12, guide.size());
        assertTrue(guide.get(0).startsWith("News One  "));
        assertTrue(guide.get(11).startsWith("City 24  "));
        // A row reads: channel name, two spaces, start and end hours, two spaces, then one of the
        // four rotating titles the panel serves.
        assertTrue(guide.get(0).matches("News One  \\d\\d:00 - \\d\\d:00  (Morning Headlines|World Report|Business Today|Weather Watch)"));

        RecyclerView categories = a.findViewById(R.id.rv_epg_categories);
        EpgTests.click(categories, 2);
        // Kids has 16 programmes; the title view, the strip selection and the first guide row all
        // follow the click.
        assertTrue(EpgTests.await(() -> a.programmes.size() == 16));
        assertEquals("Kids", ((TextView) a.findViewById(R.id.tv_epg_title)).getText().toString());
        assertEquals(2, a.categoryAdapter.selectedPosition);
        assertTrue(EpgTests.rows(a.guideView).get(0).startsWith("Cartoon Time  "));
        assertEquals(View.GONE, a.emptyView.getVisibility());
    }

    @Test
    public void refusedAccountShowsNoGuide() {
        // Replaces setup's sign-in before open, so the activity's only load uses the refused
        // account.
        EpgTests.signIn(server.url(), "blocked", "blocked1");
        EPGTwoActivity a = open();
        assertEquals(0, a.programmes.size());
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
    }
}
