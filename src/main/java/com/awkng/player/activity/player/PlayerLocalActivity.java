package com.awkng.player.activity.player;

import android.os.Bundle;

/* Plays a video file of the device (from LocalStorageActivity): channel_title, channel_url (path or URL). */
public class PlayerLocalActivity extends BasePlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPlayer(getIntent().getStringExtra("channel_title"));
        String url = getIntent().getStringExtra("channel_url");
        if (!nothingToPlay(url)) {
            play(url);
        }
    }
}
