package com.awkng.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.awkng.player.R;
import com.awkng.player.activity.player.BasePlayerActivity;
import app.data.PreferencesHelper;

import app.callback.ActionDelegate;
import app.events.EventSink;
import app.model.LiveItem;

/* Multi-screen: several live channels at once. The layout picker (2, 3 or 4 screens) reports through
 * ActionDelegate.onPositionSelected → selectScreen; a tile tap picks its channel in FilterActivity (Xtream) or
 * FilterPlaylistActivity (playlist logins), whose RESULT_OK stream_id the tile then plays. */
public class MultipleScreenActivity extends Activity {
    static final int[] TILES = {R.id.tile_1, R.id.tile_2, R.id.tile_3, R.id.tile_4};
    static final int[] VIDEOS = {R.id.video_tile_1, R.id.video_tile_2, R.id.video_tile_3, R.id.video_tile_4};
    static final int[] LABELS = {R.id.label_tile_1, R.id.label_tile_2, R.id.label_tile_3, R.id.label_tile_4};

    // The screen slot that receives the next picked channel.
    public int selectedScreen;
    // The chosen layout: position + 2 screens.
    public int screenLayout;
    public final View[] tiles = new View[4];
    public final VideoView[] videos = new VideoView[4];
    public final TextView[] labels = new TextView[4];
    // URL each tile plays (null: empty tile).
    public final String[] urls = new String[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_screen);
        EventSink picker = new ActionDelegate(30, this);
        int[] layoutButtons = {R.id.btn_layout_two, R.id.btn_layout_three, R.id.btn_layout_four};
        for (int i = 0; i < 4; i++) {
            int tile = i;
            tiles[i] = findViewById(TILES[i]);
            videos[i] = findViewById(VIDEOS[i]);
            labels[i] = findViewById(LABELS[i]);
            tiles[i].setOnClickListener(v -> pickChannel(tile));
            videos[i].setOnErrorListener((mp, what, extra) -> {
                labels[tile].setText(R.string.cant_play);
                labels[tile].setVisibility(View.VISIBLE);
                return true;
            });
            if (i < 3) {
                findViewById(layoutButtons[i]).setOnClickListener(v -> picker.onPositionSelected(tile));
            }
        }
        selectScreen(2);
    }

    /* Chooses the layout at position (0: 2 screens, 1: 3, 2: 4); tiles left out stop playing. */
    public void selectScreen(int position) {
        screenLayout = position;
        int count = position + 2;
        for (int i = 0; i < 4; i++) {
            tiles[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i >= count && urls[i] != null) {
                videos[i].stopPlayback();
                urls[i] = null;
                labels[i].setText(R.string.add_channel);
                labels[i].setVisibility(View.VISIBLE);
            }
        }
        findViewById(R.id.row_bottom).setVisibility(count > 2 ? View.VISIBLE : View.GONE);
    }

    /* Opens the channel picker for tile; its answer arrives in onActivityResult with the tile as request code. */
    public void pickChannel(int tile) {
        selectedScreen = tile;
        boolean playlist = "playlist".equals(new PreferencesHelper(this).getLoginType());
        startActivityForResult(new Intent(this, playlist ? FilterPlaylistActivity.class : FilterActivity.class), tile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String streamId = data == null ? null : data.getStringExtra("stream_id");
        if (resultCode != RESULT_OK || requestCode < 0 || requestCode > 3 || streamId == null || streamId.isEmpty()) {
            return;
        }
        // Playlist pickers return the stream URL itself, the Xtream picker the channel's stream id.
        LiveItem item = new LiveItem();
        item.streamId = streamId;
        item.url = streamId.contains("://") ? streamId : null;
        playTile(requestCode, BasePlayerActivity.liveUrl(this, item));
    }

    public void playTile(int tile, String url) {
        urls[tile] = url;
        labels[tile].setVisibility(View.GONE);
        videos[tile].setVideoURI(Uri.parse(url));
        videos[tile].start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (VideoView v : videos) {
            v.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < 4; i++) {
            if (urls[i] != null) {
                videos[i].start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (VideoView v : videos) {
            v.stopPlayback();
        }
        super.onDestroy();
    }
}
