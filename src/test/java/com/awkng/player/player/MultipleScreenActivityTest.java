/*
 * Tests MultipleScreenActivity against a PanelServer that is started before each test and stopped
 * after it, with the user signed in through Players.signIn. fill performs the full pick round
 * trip: tap a tile, check which picker was started for a result, build that picker from the same
 * intent, tap its first row, and hand its result back. Tests then check through Players.playing
 * and status that the tile's VideoView holds the panel URL and that the server answers it with
 * 200. They also check that the layout buttons show or hide tiles and stop any screen left out.
 * The field a holds the activity under test and is shared by open, fill and the tests.
 */
package com.awkng.player.player;

import static com.awkng.player.player.Players.app;
import static com.awkng.player.player.Players.await;
import static com.awkng.player.player.Players.playing;
import static com.awkng.player.player.Players.renderer;
import static com.awkng.player.player.Players.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.FilterActivity;
import com.awkng.player.activity.FilterPlaylistActivity;
import com.awkng.player.activity.MultipleScreenActivity;
import com.awkng.player.activity.setting.SettingMultiScreenActivity;
import com.awkng.player.activity.ui.GlossyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;

import panel.PanelServer;

/* MultipleScreenActivity: layout choice, filling a tile from the channel pickers, playing each tile. */
@RunWith(RobolectricTestRunner.class)
public class MultipleScreenActivityTest {
    PanelServer server;
    MultipleScreenActivity a;

    @Before
    public void panel() {
        server = PanelServer.start();
        Players.signIn(server.url());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Stores the activity in the field as well as returning it, because fill works on the field.
     */
    MultipleScreenActivity open() {
        return a = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
    }

    /* Taps tile, picks the first channel in the picker it opens (of class picker) and hands the answer back. */
    void fill(int tileId, Class<? extends Activity> picker) {
        a.findViewById(tileId).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        // Building the picker from the request intent gives it the same extras the multi-screen
        // activity sent.
        Activity p = Robolectric.buildActivity(picker, asked.intent).setup().get();
        RecyclerView rows = p.findViewById(R.id.rv_items);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no row views until it is measured and laid out; a fixed 480 by
        // 800 pass makes row 0 exist, so findViewHolderForAdapterPosition does not return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picker must finish after the pick; its result code and data then go back to a,
        // matched by the original request intent.
        assertTrue(p.isFinishing());
        shadowOf(a).receiveResult(asked.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void withMultiScreenOnTheHomeOpensItAndATilePlaysTheChannelPickedInFilter() throws Exception {
        // The home screen hides the multi-screen button until the setting is saved; the home is
        // paused while the settings screen toggles and saves, and after it resumes the button
        // shows.
        ActivityController<GlossyActivity> open = Robolectric.buildActivity(GlossyActivity.class).setup();
        GlossyActivity home = open.get();
        assertEquals(View.GONE, home.findViewById(R.id.btn_home_multi_screen).getVisibility());
        open.pause();
        SettingMultiScreenActivity s = Robolectric.buildActivity(SettingMultiScreenActivity.class).setup().get();
        s.findViewById(R.id.cb_multi_screen).performClick();
        s.findViewById(R.id.btn_multi_save).performClick();
        open.resume();
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_multi_screen).getVisibility());
        home.findViewById(R.id.btn_home_multi_screen).performClick();
        a = Robolectric.buildActivity(MultipleScreenActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // tile_2 maps to index 1 of videos, labels and urls, so only that slot fills while urls[0]
        // stays null; the picker's first row is channel 101.
        fill(R.id.tile_2, FilterActivity.class);
        String url = server.url() + "/live/demo/demo123/101.ts";
        assertTrue(playing(a.videos[1], url));
        assertEquals(200, status(url));
        assertEquals(View.GONE, a.labels[1].getVisibility());
        assertEquals(1, a.selectedScreen);
        assertNull(a.urls[0]);
    }

    @Test
    public void aPlaylistLoginPicksInFilterPlaylist() throws Exception {
        String url = server.url() + "/live/demo/demo123/201.ts";
        // A playlist login makes the tile open FilterPlaylistActivity, and the single stored
        // playlist entry is the row fill picks.
        app().getSharedPreferences("streambox_sph", 0).edit().putString("login_type", "playlist").commit();
        app().getSharedPreferences("streambox_json", 0).edit()
                .putString("json_playlist", "[{\"name\":\"Sports One\",\"url\":\"" + url + "\",\"group\":\"Sports\"}]").commit();
        open();
        fill(R.id.tile_1, FilterPlaylistActivity.class);
        assertTrue(playing(a.videos[0], url));
        assertEquals(200, status(url));
    }

    @Test
    public void theLayoutChoiceShowsThatManyScreens() {
        open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tile_4).getVisibility()); // four screens at first
        // Index 3 is tile_4, so switching to three screens hides that tile and must stop its
        // playing video.
        a.playTile(3, server.url() + "/live/demo/demo123/104.ts");
        a.findViewById(R.id.btn_layout_three).performClick();
        assertEquals(1, a.screenLayout);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tile_3).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tile_4).getVisibility());
        assertEquals(ShadowVideoView.STOP, renderer(a.videos[3]).getCurrentVideoState()); // a screen left out stops
        // The two-screen layout hides the whole bottom row; returning to four shows tile 4 again
        // with its label.
        a.findViewById(R.id.btn_layout_two).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.row_bottom).getVisibility());
        a.findViewById(R.id.btn_layout_four).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tile_4).getVisibility());
        assertEquals(View.VISIBLE, a.labels[3].getVisibility());
    }

    @Test
    public void aCancelledPickLeavesTheTileEmpty() {
        open();
        a.findViewById(R.id.tile_3).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // A cancelled result with no data leaves the slot's URL null, keeps its label shown and
        // gives its video no URI.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertNull(a.urls[2]);
        assertEquals(View.VISIBLE, a.labels[2].getVisibility());
        assertNull(renderer(a.videos[2]).getVideoURIString());
    }
}
