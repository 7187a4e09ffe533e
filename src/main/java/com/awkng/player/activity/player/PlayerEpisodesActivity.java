package com.awkng.player.activity.player;

import android.app.Activity;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import app.data.UserLoader;

/* Video player screen (Episodes). */
public class PlayerEpisodesActivity extends Activity {
    public static LoudnessEnhancer loudnessEnhancer;
    public UserLoader userLoader;
    public VideoView videoView;
    public View controls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLoader = new UserLoader(this);
    }

    /* Moves playback to position (ms). */
    public void seekTo(long position) {
        if (videoView != null) {
            videoView.seekTo((int) position);
        }
    }

    /* Hides the player controls (auto-hide). */
    public void hideControls() {
        if (controls != null) {
            controls.setVisibility(View.GONE);
        }
    }
}
