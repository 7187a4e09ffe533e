/*
 * Drives the live, movie and series list screens under Robolectric against the Panel rule and
 * checks what each list shows after category taps, paging, sorting, searching, favourites and a
 * PIN lock. Each test builds an activity, then waits through ListTests.await until its
 * asynchronous load has filled items. It then acts through ListTests helpers such as click, row
 * and options, and asserts on the activity's public fields. Taps on live rows write the shared
 * statics AppConstants.liveItems and selectedPosition, which the tests read back to see which
 * channel the player was handed.
 */
package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.DetailsSeriesActivity;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.MovieActivity;
import com.awkng.player.activity.SeriesActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.constants.AppConstants;
import app.model.CategoryItem;
import app.model.LiveItem;
import app.model.MovieItem;
import app.model.SeriesItem;

/* LiveTv, Movie and Series lists against the panel stand-in. */
@RunWith(RobolectricTestRunner.class)
public class XtreamListsTest {
    @Rule
    public ListTests.Panel panel = new ListTests.Panel();

    /**
     * Joins the names of a list's rows into one printed list, so a single string compare checks
     * both content and order. Every element must be a CategoryItem or a LiveItem, because anything
     * else fails the cast to LiveItem.
     */
    static String names(ArrayList list) {
        ArrayList<String> out = new ArrayList<>();
        for (Object o : list) {
            out.add(o instanceof CategoryItem ? ((CategoryItem) o).name : ((LiveItem) o).name);
        }
        return out.toString();
    }

    /**
     * Builds and sets up LiveTvActivity, then blocks until its first load has put at least one
     * channel into items, so callers start from a filled list.
     */
    static LiveTvActivity live() {
        LiveTvActivity a = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        return a;
    }

    @Test
    public void liveOpensOnTheFirstCategoryAndATapPlays() {
        LiveTvActivity a = live();
        // Three entries come before the first panel category, so selectedPosition 3 means the
        // screen opens on News rather than on All.
        assertEquals("[All, Recently Added, Favourites, News, Sports, Kids, Radio]", names(a.categories));
        assertEquals(3, a.categoryAdapter.selectedPosition);
        assertEquals("[News One, News Two, City 24, Parliament Live]", names(a.items));

        // The tap starts the live player and stores the tapped channel's index as
        // AppConstants.selectedPosition into AppConstants.liveItems, which the next assertions
        // read.
        ListTests.click(a.recyclerView, 1);
        assertEquals(PlayerLiveActivity.class.getName(), ListTests.started(a));
        assertEquals("News Two", ((LiveItem) AppConstants.liveItems.get(AppConstants.selectedPosition)).name);
    }

    @Test
    public void allPagesByLiveLimitUntilTheLastPage() {
        // A live_limit of 5 makes the All category load five channels per request.
        ListTests.prefs("streambox_json").edit().putInt("live_limit", 5).commit();
        LiveTvActivity a = live();
        ListTests.click(a.categoryList, 0);
        ListTests.await(() -> a.items.size() >= 5);
        // Each pass brings the last row into view and scrolls so the list asks for the next page,
        // stopping after five passes or once isLastPage is set. A page counts as arrived when
        // isLastPage is set or the size is not a multiple of 5; for example, 14 channels come as
        // 5, 5 and 4.
        for (int i = 0; i < 5 && !a.isLastPage; i++) {
            ListTests.row(a.recyclerView, a.items.size() - 1);
            a.recyclerView.scrollBy(0, 50);
            ListTests.await(() -> a.isLastPage || !a.isLoading && a.items.size() % 5 != 0);
        }
        assertTrue(a.isLastPage);
        assertEquals(14, a.adapter.getItemCount());
        // Another category comes whole; "Latest" lists the newest first.
        ListTests.click(a.categoryList, 1);
        assertTrue(ListTests.await(() -> a.items.size() == 14));
        assertEquals("Sport Plus", ((LiveItem) a.items.get(0)).name);
    }

    @Test
    public void optionsSortReloadsTheCategory() {
        LiveTvActivity a = live();
        a.findViewById(R.id.btn_options).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        ListTests.await(() -> a.items.size() == 4);
        assertEquals("[Parliament Live, News Two, News One, City 24]", names(a.items));
        // The options helper runs with -1 and pending work settles before searchThenBack, whose
        // returned title must read Live.
        ListTests.options(a, -1);
        ListTests.settle();
        assertEquals("Live", ListTests.searchThenBack(a));
    }

    @Test
    public void moviesAndSeriesPageThroughAll() {
        // With movie_limit 1, the All category loads one film per request, so reaching 4 items
        // with isLastPage set proves paging runs to the end; the opening category holds 2 films.
        ListTests.limit("movie_limit", 1);
        MovieActivity m = Robolectric.buildActivity(MovieActivity.class).setup().get();
        ListTests.await(() -> !m.items.isEmpty());
        assertEquals(2, m.items.size());
        ListTests.click(m.categoryList, 0);
        assertTrue(ListTests.await(() -> m.isLastPage && m.items.size() == 4));
        SeriesActivity s = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        ListTests.await(() -> !s.items.isEmpty());
        assertEquals(2, s.items.size());
        ListTests.click(s.categoryList, 0);
        assertTrue(ListTests.await(() -> s.isLastPage && s.items.size() == 4));
        ListTests.click(s.categoryList, 1);
        assertTrue(ListTests.await(() -> s.items.size() == 4 && ((SeriesItem) s.items.get(0)).name.equals("Wild Planet")));
    }

    @Test
    public void longPressAddsAChannelFilmOrSeriesToFavouritesAndASecondRemovesIt() {
        LiveTvActivity a = live();
        // A long press on row 1 adds News Two to favourites; category index 2 is Favourites, which
        // then lists only that channel.
        ListTests.row(a.recyclerView, 1).performLongClick();
        ListTests.click(a.categoryList, 2);
        assertTrue(ListTests.await(() -> names(a.items).equals("[News Two]")));
        // A second long press on the same channel removes it, confirmed by the toast, so reopening
        // Favourites ends with an empty last page.
        ListTests.row(a.recyclerView, 0).performLongClick();
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());
        ListTests.click(a.categoryList, 2);
        assertTrue(ListTests.await(() -> a.isLastPage && a.items.isEmpty()));
        MovieActivity m = Robolectric.buildActivity(MovieActivity.class).setup().get();
        ListTests.await(() -> !m.items.isEmpty());
        // The same toggle for films: row 1 of the opening category is Night Watch, the only entry
        // Favourites shows afterwards.
        ListTests.row(m.recyclerView, 1).performLongClick();
        ListTests.click(m.categoryList, 2);
        assertTrue(ListTests.await(() -> m.items.size() == 1 && ((MovieItem) m.items.get(0)).name.equals("Night Watch")));
        SeriesActivity s = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        ListTests.await(() -> !s.items.isEmpty());
        String first = ((SeriesItem) s.items.get(0)).name;
        ListTests.row(s.recyclerView, 0).performLongClick();
        ListTests.click(s.categoryList, 2);
        assertTrue(ListTests.await(() -> s.items.size() == 1 && ((SeriesItem) s.items.get(0)).name.equals(first)));
        // This removes the series again; switching to category 3 and back forces Favourites to
        // reload from scratch.
        ListTests.row(s.recyclerView, 0).performLongClick();
        ListTests.click(s.categoryList, 3);
        ListTests.await(() -> !s.items.isEmpty());
        ListTests.click(s.categoryList, 2);
        // If isLastPage is a boxed Boolean, Boolean.TRUE.equals reads a null as false instead of
        // throwing while await polls.
        assertTrue(ListTests.await(() -> Boolean.TRUE.equals(s.isLastPage) && s.items.isEmpty()));
    }

    @Test
    public void searchBoxFiltersTheShownChannels() {
        LiveTvActivity a = live();
        ((android.widget.EditText) a.findViewById(R.id.search_query)).setText("news");
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        // Position 1 in the filtered view still resolves to News Two in the channel list handed to
        // the player.
        ListTests.click(a.recyclerView, 1);
        assertEquals("News Two", ((LiveItem) AppConstants.liveItems.get(AppConstants.selectedPosition)).name);
    }

    @Test
    public void lockedCategoryOpensAfterThePin() {
        // With these stored categories the strip reads All, Recently Added, Favourites, News,
        // Adult, so index 4 is the category with id 9.
        ListTests.store("json_live_cat", "[{\"category_id\":\"1\",\"category_name\":\"News\"},{\"category_id\":\"9\",\"category_name\":\"Adult\"}]");
        ListTests.store("json_live", "[{\"stream_id\":1,\"name\":\"A\",\"category_id\":\"1\"},{\"stream_id\":9,\"name\":\"Late\",\"category_id\":\"9\"}]");
        LiveTvActivity a = live();
        ListTests.click(a.categoryList, 4);
        // Before the PIN, choosing the locked category leaves the list showing the previous
        // channel.
        assertEquals("[A]", names(a.items));

        ListTests.enterPin("0000");
        // Once the PIN is entered, the locked category loads and shows only its own channel.
        ListTests.await(() -> names(a.items).equals("[Late]"));
        assertEquals("[Late]", names(a.items));
    }

    @Test
    public void movieTapOpensDetailsAndAnEmptyCategoryShowsTheEmptyView() {
        MovieActivity a = Robolectric.buildActivity(MovieActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        assertEquals("Fast Road", ((MovieItem) a.items.get(0)).name);
        // Row 1 opens the film details screen and passes the film's id as a string extra named
        // stream_id.
        ListTests.click(a.recyclerView, 1);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("stream_id"));

        // Index 2 is Favourites, which holds no films here, so after its last page the empty view
        // is shown.
        ListTests.click(a.categoryList, 2);
        ListTests.await(() -> a.isLastPage);
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
    }

    @Test
    public void seriesCategorySwitchOpenAndRefresh() {
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        ListTests.await(() -> !a.items.isEmpty());
        // Category index 4 holds Wild Planet; a tap on its row passes series_id 601 to the details
        // screen.
        ListTests.click(a.categoryList, 4);
        ListTests.await(() -> !a.items.isEmpty());
        assertEquals("Wild Planet", ((SeriesItem) a.items.get(0)).name);

        ListTests.click(a.recyclerView, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("601", details.getStringExtra("series_id"));

        a.findViewById(R.id.btn_options).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(View.GONE, a.emptyView.getVisibility());
        assertEquals(a.items.size(), a.recyclerView.getAdapter().getItemCount());
        assertEquals("Series", ListTests.searchThenBack(a));
    }

    @Test
    public void seriesFailedRequestShowsOnlyTheEmptyView() {
        // Signs in at a local address where the request fails, so the series screen ends with its
        // content hidden and only the empty view visible.
        ListTests.signIn("http://127.0.0.1:9");
        SeriesActivity a = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        ListTests.await(() -> a.contentView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
    }
}
