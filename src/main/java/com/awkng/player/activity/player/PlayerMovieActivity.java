package com.awkng.player.activity.player;

import android.media.MediaPlayer;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import app.data.UserLoader;
import app.work.core.TaskRunnable;
import timers.ActivityTicker;

/* Plays an Xtream movie (extras stream_id, stream_name, container_extension) and resumes it where it was
 * left: the position is stored ("movie_seek") when playback stops and sought to by TaskRunnable kind 21. */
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
            movieExtension = storedExtension(movieId);
        }
        play(streamUrl(this, "movie", movieId, movieExtension));
        handler.post(new TaskRunnable(21, new ActivityTicker(this)));
    }

    /* The movie's container_extension in the stored catalogue (streambox_json json_movie), else "mp4". */
    String storedExtension(String id) {
        try {
            JSONArray movies = new JSONArray(getSharedPreferences("streambox_json", 0).getString("json_movie", "[]"));
            for (int i = 0; i < movies.length(); i++) {
                JSONObject m = movies.getJSONObject(i);
                if (id.equals(m.optString("stream_id")) && !m.optString("container_extension").isEmpty()) {
                    return m.optString("container_extension");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "mp4";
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
