/*
 * Builds the playlist home. The live, movies and multi-screen buttons each post a
 * PlaylistNavigationTask (kinds 0 to 2) on one main-thread Handler. Reload starts GetActivity, and
 * logout runs ActivityActionHandler kind 11 only after the user confirms. A fourth task (kind 3)
 * is posted once all buttons are wired.
 */
package com.awkng.player.activity.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.player.callbacks.PlaylistNavigationTask;
import app.ui.listeners.ActivityActionHandler;
import com.awkng.player.R;
import com.awkng.player.activity.GetActivity;
import app.data.PreferencesHelper;

/* Home of an M3U playlist account (live, movies, multi-screen); logout leaves the playlist. */
public class PlaylistActivity extends Activity {
    public PreferencesHelper store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        store = new PreferencesHelper(this);
        // Created during onCreate, so it uses the main looper; posted tasks run after the current
        // callback returns rather than inside the click itself.
        Handler handler = new Handler();
        findViewById(R.id.btn_live).setOnClickListener(v -> handler.post(new PlaylistNavigationTask(this, 0)));
        findViewById(R.id.btn_movies).setOnClickListener(v -> handler.post(new PlaylistNavigationTask(this, 1)));
        findViewById(R.id.btn_multi_screen).setOnClickListener(v -> handler.post(new PlaylistNavigationTask(this, 2)));
        // reloads the current playlist account (GetActivity is started from nowhere else)
        findViewById(R.id.btn_reload).setOnClickListener(v -> startActivity(new Intent(this, GetActivity.class)));
        // Cancel has a null listener and only closes the dialog; only OK reaches the logout
        // handler.
        findViewById(R.id.btn_logout).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(android.R.string.ok, (d, w) -> new ActivityActionHandler(11, this).onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        // Posted rather than run directly, so it runs after onCreate has finished.
        handler.post(new PlaylistNavigationTask(this, 3));
    }
}
