package com.awkng.player.activity.player;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import java.util.ArrayList;

import app.asynctask.EpgTask;
import app.constants.AppConstants;
import app.handlers.PlayerCallback;
import app.model.ChannelItem;
import app.model.LiveItem;

/* Live TV player: plays AppConstants.liveItems at selectedPosition, zaps through that list (previous/next,
 * channel keys), shows the now-playing EPG strip (PlayerCallback default) and reconnects after an error or
 * a stall (TaskRunnable kind 20). */
public class PlayerLiveActivity extends BasePlayerActivity {
    public static LoudnessEnhancer loudnessEnhancer;
    public TextView epgTitle;
    public TextView epgTime;
    public View epgLayout;
    public PreferencesHelper settings;
    // Index into AppConstants.liveItems of the channel playing.
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = new PreferencesHelper(this);
        setupPlayer("");
        epgLayout = findViewById(R.id.layout_epg);
        epgTitle = findViewById(R.id.tv_epg_title);
        epgTime = findViewById(R.id.tv_epg_time);
        View previous = findViewById(R.id.btn_previous);
        View next = findViewById(R.id.btn_next);
        previous.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        previous.setOnClickListener(v -> zap(-1));
        next.setOnClickListener(v -> zap(1));
        ArrayList items = AppConstants.liveItems;
        if (nothingToPlay(items.isEmpty() ? null : "channels")) {
            return;
        }
        // A position outside the list (list replaced meanwhile) starts at the first channel.
        playChannel(AppConstants.selectedPosition < items.size() ? AppConstants.selectedPosition : 0);
    }

    /* Plays the channel at index (wrapping around the list) and loads its now-playing programme. */
    public void playChannel(int index) {
        ArrayList items = AppConstants.liveItems;
        position = (index % items.size() + items.size()) % items.size();
        AppConstants.selectedPosition = position;
        LiveItem item = (LiveItem) items.get(position);
        titleView.setText(item.name);
        handler.removeCallbacks(reconnectTask);
        play(liveUrl(this, item));
        loadEpg(item);
    }

    public void zap(int step) {
        playChannel(position + step);
    }

    /* Now-playing strip: PlayerCallback hides it while loading and fills it from the first programme. Playlist
     * channels (own url) have no panel EPG. */
    void loadEpg(LiveItem item) {
        PlayerCallback callback = new PlayerCallback(0, this);
        callback.onLoadStarted();
        if (item.url != null && !item.url.isEmpty()) {
            return;
        }
        int playing = position;
        new Thread(() -> {
            ArrayList<ChannelItem> programmes = EpgTask.shortEpg(this, item.streamId, item.name, 1);
            runOnUiThread(() -> {
                // A strip for a channel zapped away from meanwhile is dropped.
                if (playing == position) {
                    callback.onLoaded(programmes);
                }
            });
        }).start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            zap(keyCode == KeyEvent.KEYCODE_CHANNEL_UP ? 1 : -1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPlaybackError() {
        reconnectAfter(20, 3000);
    }

    @Override
    protected void onStall() {
        // Buffering that has not ended after 10 s counts as a stall.
        reconnectAfter(20, 10000);
    }
}
