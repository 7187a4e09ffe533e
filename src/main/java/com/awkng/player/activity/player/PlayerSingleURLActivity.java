package com.awkng.player.activity.player;

import android.app.Activity;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.widget.VideoView;



/* Video player screen (SingleURL). */
public class PlayerSingleURLActivity extends Activity {
    public static LoudnessEnhancer loudnessEnhancer;
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Restarts the stream after an error or a stall. */
    public void reconnect() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.resume();
        }
    }
}
