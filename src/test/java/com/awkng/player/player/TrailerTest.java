/*
 * Builds the web trailer pieces by hand, without an activity: a WebView inside a WebVideoPlayer
 * held by a PlayerControls, and an ItemClickListener with action 17 bound to an icon. Two taps
 * check that play or pause follows controls.tracker.state, loading a JavaScript URL into the page
 * and swapping the icon, and a last call checks that the web client loads a link in the same
 * WebView.
 */
package com.awkng.player.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;

import com.awkng.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.ItemClickListener;
import app.handlers.InlineWebViewClient;
import video.PlayerControls;
import web.WebVideoPlayer;

/* Trailer web player (no screen in the tree opens one): play/pause (ItemClickListener 17), links kept inside. */
@RunWith(RobolectricTestRunner.class)
public class TrailerTest {
    @Test
    public void playPauseDrivesThePageAndLinksStayInside() {
        WebView web = new WebView(Players.app());
        PlayerControls controls = new PlayerControls();
        controls.player = new WebVideoPlayer();
        ((WebVideoPlayer) controls.player).webView = web;
        ImageView icon = new ImageView(Players.app());
        ItemClickListener tap = new ItemClickListener(controls, 17, icon);
        tap.onClick(icon);
        assertEquals("javascript:playVideo()", shadowOf(web).getLastLoadedUrl());
        assertEquals(R.drawable.ic_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
        controls.tracker.state = 4; // playing
        tap.onClick(icon);
        assertEquals("javascript:pauseVideo()", shadowOf(web).getLastLoadedUrl());
        assertEquals(R.drawable.ic_play, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Returning true means the client handled the URL itself, and the last loaded URL shows it
        // went into this same WebView.
        assertTrue(new InlineWebViewClient().shouldOverrideUrlLoading(web, "https://www.youtube.com/embed/x"));
        assertEquals("https://www.youtube.com/embed/x", shadowOf(web).getLastLoadedUrl());
    }
}
