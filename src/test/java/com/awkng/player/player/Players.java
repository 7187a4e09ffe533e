package com.awkng.player.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/* What the player tests share: the signed-in account, waiting for loaders, the renderer's state, the panel's answer. */
final class Players {
    private Players() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /* An Xtream account signed in at url (what sign-in stores in streambox_sph). */
    static void signIn(String url) {
        app().getSharedPreferences("streambox_sph", 0).edit().putString("url", url).putString("username", "demo")
                .putString("password", "demo123").putString("login_type", "xtream").commit();
    }

    /* Runs the main looper until done (background loaders post back), at most ~5 s. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /* Lets background requests and what they post run for about a second. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
    }

    /* Lets the main looper's clock run on by ms (posted delayed work runs). */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static ShadowVideoView renderer(VideoView v) {
        return shadowOf(v);
    }

    /* True when v was handed url and told to play. */
    static boolean playing(VideoView v, String url) {
        return url.equals(renderer(v).getVideoURIString()) && renderer(v).getCurrentVideoState() == ShadowVideoView.START;
    }

    /* HTTP status the panel answers url with (200 = a stream it serves). */
    static int status(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}
