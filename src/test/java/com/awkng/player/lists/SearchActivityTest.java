/*
 * Runs SearchActivity against the panel server for each page kind passed in the "page" extra. It
 * checks result counts, what a tap opens, and the dialogs for no match and for a failed request.
 * The search helper types the query, fires the IME search action, and waits until the progress bar
 * is gone. Every test uses that as the sign the search has ended, whether it found rows or failed.
 */
package com.awkng.player.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.SearchActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public ListTests.Panel panel = new ListTests.Panel();

    static SearchActivity search(String page, String text) {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("page", page)).setup().get();
        // Focus goes to the field first so that the editor action acts on it.
        a.searchInput.requestFocus();
        a.searchInput.setText(text);
        a.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListTests.await(() -> a.progressBar.getVisibility() == View.GONE);
        return a;
    }

    @Test
    public void liveSearchListsMatchesAndATapPlaysOne() {
        SearchActivity a = search("Live", "sport");
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        ListTests.click(a.recyclerView, 0);
        assertEquals(PlayerLiveActivity.class.getName(), ListTests.started(a));
    }

    @Test
    public void movieResultOpensItsDetails() {
        SearchActivity a = search("Movie", "night");
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        ListTests.click(a.recyclerView, 0);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("stream_id"));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndItsDialog() {
        SearchActivity a = search("Series", "zzz");
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals("No data found", ListTests.dialogText());
    }

    @Test
    public void failedRequestShowsItsDialog() {
        // Signing in again at port 9 on localhost replaces the Panel rule's URL, so the request
        // fails and the error dialog is shown.
        ListTests.signIn("http://127.0.0.1:9");
        SearchActivity a = search("Live", "news");
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        assertEquals("Something went wrong, please try again", ListTests.dialogText());
    }

    @Test
    public void lockedLiveResultAsksThePin() {
        // The stored live list holds a single entry, which the screen treats as locked, as the PIN
        // step after the tap shows.
        ListTests.store("json_live", "[{\"stream_id\":9,\"name\":\"Adult Late\",\"category_id\":\"9\"}]");
        SearchActivity a = search("Live", "late");
        ListTests.click(a.recyclerView, 0);

        // The tap alone starts nothing; the player opens only once the PIN is accepted.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        ListTests.enterPin("0000");
        assertEquals(PlayerLiveActivity.class.getName(), ListTests.started(a));
    }

    @Test
    public void seriesAndPlaylistMovieResultsOpenThenClearAndBack() {
        SearchActivity a = search("Series", "wild");
        ListTests.click(a.recyclerView, 0);
        assertEquals("601", shadowOf(a).getNextStartedActivity().getStringExtra("series_id"));
        // Clear empties the results, which brings back the empty view.
        a.findViewById(com.awkng.player.R.id.btn_clear).performClick();
        assertEquals(View.VISIBLE, a.emptyView.getVisibility());
        // With login_type set to playlist and a stored playlist, the MoviePlaylist search reads
        // that entry. Its url is passed on as channel_url.
        ListTests.prefs("streambox_sph").edit().putString("login_type", "playlist").commit();
        ListTests.store("json_playlist", "[{\"name\":\"Fast Road\",\"url\":\"h.mp4\"}]");
        a = search("MoviePlaylist", "fast");
        ListTests.click(a.recyclerView, 0);
        assertEquals("h.mp4", shadowOf(a).getNextStartedActivity().getStringExtra("channel_url"));
        a.findViewById(com.awkng.player.R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
