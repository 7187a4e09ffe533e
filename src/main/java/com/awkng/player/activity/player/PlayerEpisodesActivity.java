package com.awkng.player.activity.player;

import android.media.MediaPlayer;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.view.View;


import app.constants.AppConstants;
import app.data.UserLoader;
import app.work.core.TaskRunnable;
import media.Episode;
import timers.ActivityTicker;

/* Plays the episodes of AppConstants.episodes from currentEpisode on: resumes each where it was left
 * ("epi_seek", stored when playback stops; TaskRunnable kind 19), goes on to the next episode at the end,
 * and hides the controls 5 s after they were shown (TaskRunnable kind 18). */
public class PlayerEpisodesActivity extends BasePlayerActivity {
    public static LoudnessEnhancer loudnessEnhancer;
    public UserLoader userLoader;
    public TaskRunnable hideTask;
    // The episode playing (the list may change while the screen is open).
    public Episode episode;
    public boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLoader = new UserLoader(this);
        setupPlayer("");
        boolean valid = AppConstants.currentEpisode >= 0 && AppConstants.currentEpisode < AppConstants.episodes.size();
        if (!nothingToPlay(valid ? "episode" : null)) {
            playEpisode();
        }
    }

    /* Plays AppConstants.episodes[currentEpisode] and posts its resume. */
    public void playEpisode() {
        episode = (Episode) AppConstants.episodes.get(AppConstants.currentEpisode);
        completed = false;
        titleView.setText(episode.title);
        play(streamUrl(this, "series", episode.id, episode.extension));
        handler.post(new TaskRunnable(19, new ActivityTicker(this)));
        showControls();
    }

    /* Shows the controls and hides them again after 5 s. */
    public void showControls() {
        controls.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideTask);
        hideTask = new TaskRunnable(18, this);
        handler.postDelayed(hideTask, 5000);
    }

    /* Hides the player controls (auto-hide). */
    public void hideControls() {
        controls.setVisibility(View.GONE);
    }

    @Override
    public void toggleControls() {
        if (controls.getVisibility() == View.VISIBLE) {
            handler.removeCallbacks(hideTask);
            hideControls();
        } else {
            showControls();
        }
    }

    @Override
    public void togglePlayback() {
        super.togglePlayback();
        showControls();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        completed = true;
        savePosition();
        if (AppConstants.currentEpisode + 1 < AppConstants.episodes.size()) {
            AppConstants.currentEpisode++;
            playEpisode();
        } else {
            finish();
        }
    }

    /* Stores where the episode playing stopped (0 once watched to the end). */
    void savePosition() {
        if (episode != null) {
            userLoader.setSeekPosition("epi_seek", episode.id, episode.extension, completed ? 0 : videoView.getCurrentPosition());
        }
    }

    @Override
    protected void onPause() {
        savePosition();
        super.onPause();
    }
}
