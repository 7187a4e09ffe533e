package com.awkng.player.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import java.util.ArrayList;
import playback.PlaybackHolder;

/* Radio stations with a blurred background. */
public class RadioActivity extends Activity {
    // The playing station (shared so audio focus changes can pause it).
    public static MediaPlayer player;
    public static PlaybackHolder sharedPlayer;
    public ArrayList radios = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Plays the selected station (common.Globals.playList / playPosition). */
    public void playRadio() {
    }

    /* Pauses the station (audio focus lost). */
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
