/*
 * Lists saved single stream URLs. onCreate starts ActivityTask kind 10 and posts
 * ActivityUiRunnable kind 8. onItemSelected reads the tapped row from streams by index and starts
 * PlayerSingleURLActivity with its name and URL. updateVisibility shows either the empty view or
 * the list, depending on whether streams is empty. The add button opens AddSingleURLActivity, and
 * back returns to SelectPlayerActivity with CLEAR_TOP and an empty from extra, then finishes this
 * screen.
 */
package com.awkng.player.activity.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ActivityTask;
import app.data.UserLoader;
import app.model.SingleUrlItem;
import app.ui.listeners.ActivityUiRunnable;
import com.awkng.player.R;
import com.awkng.player.activity.AddSingleURLActivity;
import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.player.PlayerSingleURLActivity;
import java.util.ArrayList;

/* Saved single stream URLs; a row plays its URL in PlayerSingleURLActivity (channel_title, channel_url). */
public class SingleStreamActivity extends Activity implements v2.SelectionCallback.ItemSelectedListener {
    public static int INIT_MARKER;
    /**
     * Raw list: onItemSelected casts its elements to SingleUrlItem, so any other type stored here
     * fails with ClassCastException when tapped.
     */
    public ArrayList streams = new ArrayList();
    public UserLoader database;
    public RecyclerView recyclerView;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_stream);
        database = new UserLoader(this);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_empty);
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivity(new Intent(this, AddSingleURLActivity.class)));
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            // CLEAR_TOP removes the activities above an existing SelectPlayerActivity in the task,
            // and finish also ends this one.
            startActivity(new Intent(this, SelectPlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("from", ""));
            finish();
        });
        new ActivityTask(10, this).execute(new String[0]);
        new Handler().post(new ActivityUiRunnable(8, this));
    }

    /* A row was tapped: index in streams. */
    @Override
    public void onItemSelected(int index) {
        // There is no bounds check, so an index outside streams throws IndexOutOfBoundsException.
        SingleUrlItem item = (SingleUrlItem) streams.get(index);
        startActivity(new Intent(this, PlayerSingleURLActivity.class).putExtra("channel_title", item.name).putExtra("channel_url", item.url));
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = streams.isEmpty();
        // The null checks let this run even when the layout lacks either view.
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
