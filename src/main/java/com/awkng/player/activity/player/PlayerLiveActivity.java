package com.awkng.player.activity.player;

import android.app.Activity;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.internal.ads.Kq;

/* Video player screen (Live). */
public class PlayerLiveActivity extends Activity {
    public static LoudnessEnhancer loudnessEnhancer;
    public TextView epgTitle;
    public TextView epgTime;
    public View epgLayout;
    public Kq settings;
    public VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new Kq(this);
    }

    /* Restarts the stream after an error or a stall. */
    public void reconnect() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.resume();
        }
    }
}
