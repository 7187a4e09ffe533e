/*
 * Stores two single-URL streams through UserLoader, opens SingleStreamActivity and checks that
 * tapping a row starts PlayerSingleURLActivity with that row's title and address. With nothing
 * stored, the empty view shows in place of the list. Robolectric gives each test fresh app
 * storage, so only the rows inserted in a test are listed.
 */
package com.awkng.player.accounts;

import static com.awkng.player.accounts.Screens.nextStarted;
import static com.awkng.player.accounts.Screens.tapRow;
import static com.awkng.player.accounts.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.awkng.player.activity.player.PlayerSingleURLActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;

import app.data.UserLoader;
import app.model.SingleUrlItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleStreamActivityTest {

    @Test
    public void savedUrlPlaysInThePlayer() throws Exception {
        UserLoader db = new UserLoader(RuntimeEnvironment.getApplication());
        // Both entries are written before the activity is built, so its first load already sees
        // them. The URLs are only compared as intent extras and are never fetched by this test.
        db.insertSingleStream(new SingleUrlItem("", "Cam", "http://127.0.0.1:1/cam.ts"));
        db.insertSingleStream(new SingleUrlItem("", "Radio", "http://127.0.0.1:1/radio.mp3"));
        SingleStreamActivity a = Robolectric.buildActivity(SingleStreamActivity.class).setup().get();
        // Waiting for a count of exactly 2, not just for an adapter, makes sure both stored rows
        // are there before row 1, the second insert (Radio), is tapped.
        waitFor(() -> a.recyclerView.getAdapter() != null && a.recyclerView.getAdapter().getItemCount() == 2);
        tapRow(a.recyclerView, 1);
        Intent player = nextStarted(a);
        assertEquals(PlayerSingleURLActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Radio", player.getStringExtra("channel_title"));
        assertEquals("http://127.0.0.1:1/radio.mp3", player.getStringExtra("channel_url"));
    }

    @Test
    public void noSavedUrlShowsTheEmptyView() throws Exception {
        SingleStreamActivity a = Robolectric.buildActivity(SingleStreamActivity.class).setup().get();
        waitFor(() -> a.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }
}
