package com.awkng.player.activity.player;

import android.os.Bundle;

/* Plays a finished download (from DownloadActivity): channel_title, channel_url (path or URL). */
public class PlayerDownloadActivity extends BasePlayerActivity {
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
