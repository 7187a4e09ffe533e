package com.awkng.player.activity.player;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;

/* Plays one URL (channel_title, channel_url): a saved single stream, a playlist movie or a catch-up
 * timeshift URL; reconnects after an error or a stall (TaskRunnable kind 22). */
public class PlayerSingleURLActivity extends BasePlayerActivity {
    public static LoudnessEnhancer loudnessEnhancer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPlayer(getIntent().getStringExtra("channel_title"));
        String url = getIntent().getStringExtra("channel_url");
        if (!nothingToPlay(url)) {
            play(url);
        }
    }

    @Override
    protected void onPlaybackError() {
        reconnectAfter(22, 3000);
    }

    @Override
    protected void onStall() {
        reconnectAfter(22, 10000);
    }
}
