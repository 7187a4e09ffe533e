/*
 * Offers the ways to sign in or open media as a two-column grid. Each title string becomes a
 * PlayerOption with an icon chosen by its kind. The list goes to a MultiTypeAdapter, and the same
 * list goes to the ItemCallback that handles taps.
 */
package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

import java.util.ArrayList;

import app.adapter.ItemCallback;
import app.adapter.MultiTypeAdapter;
import app.model.PlayerOption;

/* Login-method grid (Xtream, M3U, device code, single URL, saved accounts, downloads, local videos). */
public class SelectPlayerActivity extends Activity {
    public RecyclerView recyclerView;
    public ArrayList<PlayerOption> options = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_player);
        // Rows are routed by their title (app.adapter.ItemClickListener kind 9), so each title is one of these strings.
        int[] titles = {R.string.select_xtream_login, R.string.select_stream_login, R.string.select_add_playlist,
                R.string.select_device_login, R.string.select_single_url, R.string.select_users_list,
                R.string.select_downloads, R.string.select_local_videos};
        for (int title : titles) {
            // Only downloads and local videos get the media icon; every other option gets the
            // login icon.
            boolean media = title == R.string.select_downloads || title == R.string.select_local_videos;
            options.add(new PlayerOption(getString(title), media ? R.drawable.ic_option_media : R.drawable.ic_option_login,
                    Boolean.FALSE));
        }
        recyclerView = findViewById(R.id.rv_player_options);
        // Two columns, so the eight options fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // ItemCallback gets the same options list the adapter shows, so it sees the same entries.
        recyclerView.setAdapter(new MultiTypeAdapter(options, new ItemCallback(this, options), 2));
    }
}
