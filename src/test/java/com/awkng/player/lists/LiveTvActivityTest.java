package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.SearchActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import app.constants.AppConstants;
import app.model.CategoryItem;
import app.model.LiveItem;
import panel.PanelServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTvActivityTest {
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

    static ArrayList<String> names(ArrayList list) {
        ArrayList<String> out = new ArrayList<>();
        for (Object o : list) {
            out.add(o instanceof CategoryItem ? ((CategoryItem) o).name : ((LiveItem) o).name);
        }
        return out;
    }

    @Test
    public void opensWithFixedCategoriesAndTheFirstCategorysChannels() {
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());

        assertEquals("[All, Recently Added, Favourites, News, Sports, Kids]", names(a.categories).toString());
        assertEquals(3, a.categoryAdapter.selectedPosition);
        assertEquals(4, a.items.size());
        for (Object o : a.items) {
            assertEquals("1", ((LiveItem) o).categoryId);
        }
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
    }

    @Test
    public void allPagesByLiveLimitUntilTheLastPage() {
        ListTests.limit("live_limit", 5);
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        ListTests.click(a.categoryList, 0);
        ListTests.await(() -> a.items.size() >= 5);

        for (int i = 0; i < 5 && !a.isLastPage; i++) {
            ListTests.row(a.recyclerView, a.items.size() - 1);
            a.recyclerView.scrollBy(0, 50);
            ListTests.await(() -> a.isLastPage || !a.isLoading && a.items.size() % 5 != 0);
        }
        assertTrue(a.isLastPage);
        assertEquals(12, a.items.size());
        assertEquals(12, a.adapter.getItemCount());
    }

    @Test
    public void tappingAChannelOpensTheLivePlayer() {
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        ListTests.click(a.recyclerView, 1);

        assertEquals(PlayerLiveActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppConstants.selectedPosition);
        assertEquals(a.items.get(1), AppConstants.liveItems.get(1));
    }

    @Test
    public void searchAndBackButtons() {
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        a.findViewById(com.awkng.player.R.id.btn_search).performClick();
        assertEquals("Live", shadowOf(a).getNextStartedActivity().getStringExtra("page"));
        a.findViewById(com.awkng.player.R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedRequestShowsTheEmptyView() {
        server.stop();
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        ListTests.await(() -> a.emptyView.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertTrue(a.categories.isEmpty());
        server = PanelServer.start();
    }

    @Test
    public void lockedCategoryOpensAfterThePin() {
        ListTests.store("json_live_cat", "[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"9\",\"category_name\":\"Adult XXX\"}]");
        ListTests.store("json_live", "[{\"stream_id\":1,\"name\":\"A\",\"category_id\":\"1\"},{\"stream_id\":9,\"name\":\"Late\",\"category_id\":\"9\"}]");
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        ListTests.click(a.categoryList, 4);

        AlertDialog pin = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        assertEquals("[A]", names(a.items).toString());
        ((EditText) shadowOf(pin).getView()).setText("0000");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ListTests.await(() -> a.items.size() == 1 && "Late".equals(((LiveItem) a.items.get(0)).name));
        assertEquals("[Late]", names(a.items).toString());
    }
}
