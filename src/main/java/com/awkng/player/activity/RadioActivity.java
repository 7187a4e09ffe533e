/*
 * Lists the radio stations from the stored live catalogue and plays the one tapped. onCreate
 * parses the saved json_live array, keeps the entries whose stream_type starts with "radio" and
 * shows them in a grid. It then posts TaskRunnable mode 15 after the first layout. playRadio
 * builds the station's stream URL from the saved credentials, swaps in a new MediaPlayer, asks for
 * audio focus and prepares asynchronously. The static player lets the focus listener pause
 * playback, and onDestroy releases it.
 */
package com.awkng.player.activity;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import app.callback.ActivityCallback;
import app.handlers.RadioFocusListener;
import app.model.ListItem;
import app.network.ApiHelper;
import app.ui.ThumbnailAdapter;
import app.utils.ViewUtils;
import app.work.core.TaskRunnable;
import common.Globals;
import playback.PlaybackHolder;

/* Radio stations with a blurred background: the stored catalogue's radio streams (json_live entries with
 * stream_type "radio_streams") in a grid; a tap plays the station's /live/ stream. */
public class RadioActivity extends Activity {
    // The playing station (shared so audio focus changes can pause it).
    public static MediaPlayer player;
    /**
     * Wraps the current MediaPlayer; each playRadio replaces it.
     */
    public static PlaybackHolder sharedPlayer;
    public ArrayList radios = new ArrayList();
    public RecyclerView recyclerView;
    public View emptyView;
    public TextView nowPlaying;
    public RadioFocusListener focusListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        recyclerView = findViewById(R.id.rv_items);
        emptyView = findViewById(R.id.list_empty);
        nowPlaying = findViewById(R.id.details_title);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // With no saved catalogue, the "[]" default yields an empty list.
        String json = getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getString("json_live", "[]");
        try {
            for (com.google.gson.JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                // Entries without stream_type are skipped.
                if (o.has("stream_type") && o.get("stream_type").getAsString().startsWith("radio")) {
                    // An entry missing stream_id or name throws here; stream_icon falls back to
                    // "".
                    radios.add(new ListItem(o.get("stream_id").getAsString(), o.get("name").getAsString(),
                            o.has("stream_icon") ? o.get("stream_icon").getAsString() : ""));
                }
            }
        } catch (RuntimeException ignored) {
            // Any parse failure empties the whole list, so the screen never shows part of a broken
            // catalogue.
            radios.clear();
        }
        // The grid has 8 columns on large screens and 6 on others.
        recyclerView.setLayoutManager(new GridLayoutManager(this, ViewUtils.isLargeScreen(this) ? 8 : 6));
        recyclerView.setAdapter(new ThumbnailAdapter(this, radios, new ActivityCallback(6, this)));
        emptyView.setVisibility(radios.isEmpty() ? View.VISIBLE : View.GONE);
        // Posted through the window so the snapshot BlurTask blurs is taken after the first layout.
        getWindow().getDecorView().post(new TaskRunnable(15, this));
    }

    /* Plays the selected station (common.Globals.playList / playPosition). */
    public void playRadio() {
        // Globals.playList and playPosition must already point at a ListItem.
        ListItem station = (ListItem) Globals.playList.get(Globals.playPosition);
        android.content.SharedPreferences p = getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        // The URL has the form base/live/user/password/id.ts, with the credentials URL-encoded.
        String url = ApiHelper.baseUrl(this) + "/live/" + ApiHelper.encode(p.getString("username", "")) + "/"
                + ApiHelper.encode(p.getString("password", "")) + "/" + station.id + ".ts";
        // The previous station is released first, so only one player holds the stream.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        sharedPlayer = new PlaybackHolder();
        sharedPlayer.player = player;
        nowPlaying.setText(station.name);
        focusListener = new RadioFocusListener(this);
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {
            player.setDataSource(url);
            // Playback starts only once the asynchronous prepare finishes, so the UI thread never
            // waits on the network.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            // Only failures thrown while setting up the player land here; they replace the title
            // with an error.
            nowPlaying.setText(R.string.error_request_failed);
        }
    }

    /* Pauses the station (audio focus lost). */
    public void pausePlayback() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The static reference is cleared so a later playRadio does not release this player a
        // second time.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
