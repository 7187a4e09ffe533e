/*
 * Checks the login-method list: its eight rows, the first and last titles, the first row's hidden
 * badge, and the screen each row opens. Each click test builds a fresh activity, because most rows
 * finish the screen that hosts them.
 */
package com.awkng.player.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.AddPlaylistActivity;
import com.awkng.player.activity.AddSingleURLActivity;
import com.awkng.player.activity.DownloadActivity;
import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.SignInActivity;
import com.awkng.player.activity.SignInDeviceActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPlayerTest {

    /**
     * Sizes the list to an exact 1080×4000 and lays it out, so all eight rows get view holders
     * without a real window. findViewHolderForAdapterPosition returns null for a row that has not
     * been laid out, and the itemView call would then throw.
     */
    private static View row(SelectPlayerActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rv_player_options);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsTheLoginMethods() {
        SelectPlayerActivity a = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        assertEquals(8, ((RecyclerView) a.findViewById(R.id.rv_player_options)).getAdapter().getItemCount());
        View first = row(a, 0);
        assertEquals("Login with Xtream Codes", ((TextView) first.findViewById(R.id.player_option_title)).getText().toString());
        // The first row's badge is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.player_option_badge).getVisibility());
        assertEquals("Local Videos", ((TextView) row(a, 7).findViewById(R.id.player_option_title)).getText().toString());
    }

    @Test
    public void eachRowOpensItsScreen() {
        // Targets are listed in adapter order. Rows 0 and 1 both open SignInActivity and differ
        // only in their "from" extra.
        Class<?>[] targets = {SignInActivity.class, SignInActivity.class, AddPlaylistActivity.class,
                SignInDeviceActivity.class, AddSingleURLActivity.class, UsersListActivity.class,
                DownloadActivity.class, LocalStorageActivity.class};
        for (int i = 0; i < targets.length; i++) {
            SelectPlayerActivity a = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
            row(a, i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // Downloads open on top of the grid; the others replace it.
            assertEquals(i != 6, a.isFinishing());
            if (i == 0) {
                assertEquals("xtream", next.getStringExtra("from"));
            } else if (i == 1) {
                assertEquals("stream", next.getStringExtra("from"));
            } else if (i != 6) {
                assertEquals("", next.getStringExtra("from"));
            }
        }
        // The last row clicked, Local Videos, leaves "videos" as the stored login type.
        assertEquals("videos", a().getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
    }

    /**
     * Returns the application context that every built activity shares, so its preferences show
     * what the rows wrote.
     */
    private static android.content.Context a() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }
}
