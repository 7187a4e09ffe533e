/*
 * Builds EPGOneActivity on the Sports category over a stored live catalogue and checks its guide.
 * It then picks News in the category strip and checks that the guide reloads for News. Each guide
 * row begins with the channel name followed by two spaces.
 */
package com.awkng.player.epg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.epg.EPGOneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;

/* EPGOneActivity (is_theme_epg 1): a category's guide, picking another category in the strip. */
@RunWith(RobolectricTestRunner.class)
public class EPGOneActivityTest {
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

    @Test
    public void showsTheCategoryGuideAndPicksAnother() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EPGOneActivity.class)
                .putExtra("cat_id", "2").putExtra("cat_name", "Sports");
        EPGOneActivity a = Robolectric.buildActivity(EPGOneActivity.class, intent).setup().get();
        // Sports gives 16 programmes and sits at position 1 of the strip (News, Sports, Kids).
        // selectedPosition is read from the activity here but from categoryAdapter after the
        // click.
        assertTrue(EpgTests.await(() -> a.programmes.size() == 16));
        assertEquals(1, a.selectedPosition);
        assertTrue(EpgTests.rows(a.guideView).get(0).startsWith("Sport Max  "));

        RecyclerView categories = a.findViewById(R.id.rv_epg_categories);
        EpgTests.click(categories, 0);
        // News has three channels with four programmes each, so the count becomes 12. The loading
        // view is hidden once the reload is done.
        assertTrue(EpgTests.await(() -> a.programmes.size() == 12));
        assertEquals(0, a.categoryAdapter.selectedPosition);
        assertTrue(EpgTests.rows(a.guideView).get(0).startsWith("News One  "));
        assertEquals(View.GONE, a.loadingView.getVisibility());
    }
}
