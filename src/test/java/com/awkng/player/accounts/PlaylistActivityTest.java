/*
 * Robolectric tests of the playlist home screen's buttons. Each test starts with an empty stored
 * playlist and login_type "playlist". The tests check which screen each button starts and what
 * signing out clears.
 */
package com.awkng.player.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.awkng.player.R;
import com.awkng.player.activity.GetActivity;
import com.awkng.player.activity.MultipleScreenActivity;
import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.PlaylistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistActivityTest {
    private PlaylistActivity a;

    @Before
    public void open() {
        // An empty JSON array gives the home a stored playlist with no entries.
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_json", 0).edit().putString("json_playlist", "[]").commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).edit().putString("login_type", "playlist").commit();
        a = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
    }

    /**
     * Clicks a button, runs the main looper so that posted work finishes, and returns the class
     * name of the screen it started. Reading that intent also takes it off the started list, so
     * taps can follow one another.
     */
    private String tap(int button) {
        a.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensLiveMoviesMultiScreenAndReload() {
        assertEquals(PlaylistLiveTvActivity.class.getName(), tap(R.id.btn_live));
        assertEquals(PlaylistMovieActivity.class.getName(), tap(R.id.btn_movies));
        assertEquals(MultipleScreenActivity.class.getName(), tap(R.id.btn_multi_screen));
        assertEquals(GetActivity.class.getName(), tap(R.id.btn_reload));
    }

    @Test
    public void leavingThePlaylistGoesToTheUsersList() {
        a.findViewById(R.id.btn_logout).performClick();
        // Signing out asks for confirmation first; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        // The users list opens as a new task with the old one cleared, so back cannot return to
        // the playlist screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        // Sign-out sets login_type to "none" and removes the stored playlist key altogether.
        assertEquals("none", RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("streambox_json", 0).contains("json_playlist"));
        assertEquals(a.getString(2131886332), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
