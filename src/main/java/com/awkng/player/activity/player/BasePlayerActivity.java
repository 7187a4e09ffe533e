package com.awkng.player.activity.player;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.model.LiveItem;
import app.work.core.TaskRunnable;
import timers.ActivityTicker;

/*
 * The players' shared screen (layout activity_player): the platform VideoView renders the stream; this
 * class wires the overlay (title, play/pause, a tap on the screen toggles the controls), the buffering
 * spinner, the message line, a delayed reconnect (TaskRunnable kind 20 / 22 → reconnect()) and the
 * stream URLs of the signed-in Xtream account. Subclasses pick what to play and react to errors,
 * stalls and the end of the video.
 */
public abstract class BasePlayerActivity extends Activity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {
    public VideoView videoView;
    public View controls;
    public TextView titleView;
    public TextView messageView;
    public View progress;
    public ImageView playPause;
    // The URL playing now; reconnect() opens it again.
    public String url;
    public boolean pausedByUser;
    public TaskRunnable reconnectTask;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /* Shows the player layout with this title and wires its views. */
    protected void setupPlayer(String title) {
        setContentView(R.layout.activity_player);
        videoView = findViewById(R.id.video_view);
        controls = findViewById(R.id.player_controls);
        titleView = findViewById(R.id.player_title);
        messageView = findViewById(R.id.player_message);
        progress = findViewById(R.id.player_progress);
        playPause = findViewById(R.id.btn_play_pause);
        titleView.setText(title);
        videoView.setOnPreparedListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        findViewById(R.id.player_root).setOnClickListener(v -> toggleControls());
        playPause.setOnClickListener(v -> togglePlayback());
    }

    /* True (after a toast and finish) when the screen was opened without anything to play. */
    protected boolean nothingToPlay(String value) {
        if (value != null && !value.isEmpty()) {
            return false;
        }
        Toast.makeText(this, R.string.nothing_to_play, Toast.LENGTH_SHORT).show();
        finish();
        return true;
    }

    /* Opens streamUrl (a URL or a file path) in the renderer and starts it. */
    public void play(String streamUrl) {
        url = streamUrl;
        pausedByUser = false;
        messageView.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        playPause.setImageResource(R.drawable.ic_pause);
        videoView.setVideoURI(Uri.parse(streamUrl));
        videoView.start();
    }

    /* Restarts the stream after an error or a stall. */
    public void reconnect() {
        videoView.stopPlayback();
        play(url);
    }

    /* Shows "Reconnecting…" and runs reconnect() through TaskRunnable kind (20 live, 22 single URL) after delayMs. */
    protected void reconnectAfter(int kind, long delayMs) {
        handler.removeCallbacks(reconnectTask);
        messageView.setText(R.string.reconnecting);
        messageView.setVisibility(View.VISIBLE);
        reconnectTask = new TaskRunnable(kind, new ActivityTicker(this));
        handler.postDelayed(reconnectTask, delayMs);
    }

    /* Moves playback to position (ms). */
    public void seekTo(long position) {
        videoView.seekTo((int) position);
    }

    public void togglePlayback() {
        if (videoView.isPlaying()) {
            pausedByUser = true;
            videoView.pause();
            playPause.setImageResource(R.drawable.ic_play);
        } else {
            pausedByUser = false;
            videoView.start();
            playPause.setImageResource(R.drawable.ic_pause);
        }
    }

    public void toggleControls() {
        controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        progress.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        handler.removeCallbacks(reconnectTask);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            progress.setVisibility(View.VISIBLE);
            onStall();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            progress.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            handler.removeCallbacks(reconnectTask);
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        progress.setVisibility(View.GONE);
        onPlaybackError();
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    /* The renderer reported an error: by default the message line says so. */
    protected void onPlaybackError() {
        messageView.setText(R.string.cant_play);
        messageView.setVisibility(View.VISIBLE);
    }

    /* The renderer started buffering in the middle of playback. */
    protected void onStall() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (url != null && !pausedByUser) {
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
        super.onDestroy();
    }

    /* Stream URL of the signed-in Xtream account: <server>/<type>/<user>/<pass>/<id>[.<ext>], type live|movie|series. */
    public static String streamUrl(Context context, String type, String id, String extension) {
        PreferencesHelper prefs = new PreferencesHelper(context);
        return prefs.getServerUrl() + type + "/" + Uri.encode(prefs.getUserName()) + "/" + Uri.encode(prefs.getPassword()) + "/" + id
                + (extension == null || extension.isEmpty() ? "" : "." + extension);
    }

    /* A channel's URL: a playlist channel's own url, else the Xtream live URL in the chosen stream format
     * (PreferencesHelper stream_format 0 default and 1 MPEG-TS = ts, 2 HLS = m3u8). */
    public static String liveUrl(Context context, LiveItem item) {
        if (item.url != null && !item.url.isEmpty()) {
            return item.url;
        }
        return streamUrl(context, "live", item.streamId, new PreferencesHelper(context).getStreamFormat() == 2 ? "m3u8" : "ts");
    }
}
