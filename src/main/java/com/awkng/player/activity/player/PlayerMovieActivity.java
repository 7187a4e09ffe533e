package com.awkng.player.activity.player;

import android.media.MediaPlayer;
import android.os.Bundle;

import app.data.UserLoader;
import app.work.core.TaskRunnable;
import timers.ActivityTicker;

/* Plays an Xtream movie (extras stream_id, stream_name, container_extension, default mp4) and resumes it where
 * it was left: the position is stored ("movie_seek") when playback stops and sought to by TaskRunnable kind 21. */
public class PlayerMovieActivity extends BasePlayerActivity {
    public UserLoader userLoader;
    public String movieId;
    public String movieExtension;
    public boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLoader = new UserLoader(this);
        setupPlayer(getIntent().getStringExtra("stream_name"));
        movieId = getIntent().getStringExtra("stream_id");
        if (nothingToPlay(movieId)) {
            return;
        }
        movieExtension = getIntent().getStringExtra("container_extension");
        if (movieExtension == null || movieExtension.isEmpty()) {
            movieExtension = "mp4";
        }
        play(streamUrl(this, "movie", movieId, movieExtension));
        handler.post(new TaskRunnable(21, new ActivityTicker(this)));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Watched to the end: the next start begins at 0.
        completed = true;
        finish();
    }

    @Override
    protected void onPause() {
        if (movieId != null) {
            userLoader.setSeekPosition("movie_seek", movieId, movieExtension, completed ? 0 : videoView.getCurrentPosition());
        }
        super.onPause();
    }
}
