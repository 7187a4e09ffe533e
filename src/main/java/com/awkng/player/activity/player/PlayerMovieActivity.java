package com.awkng.player.activity.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

import app.data.UserLoader;

/* Video player screen (Movie). */
public class PlayerMovieActivity extends Activity {
    public UserLoader userLoader;
    public String movieId;
    public String movieExtension;
    public VideoView videoView;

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
}
