package com.awkng.player.activity.catchup;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ActivityTask;
import app.task.BlurTask;
import com.awkng.player.R;
import app.data.PreferencesHelper;
import java.util.ArrayList;

/* Catch-up: the archived programmes of one channel (extras stream_id, stream_name) by day. Loads the
 * channel's whole EPG table, ActivityTask 6 makes the day tabs from it and loads the last day (BlurTask 2). */
public class CatchUpEpgActivity extends Activity {
    // Programmes of the selected day, and the archive's days (the day tabs, app.model.DayEntry).
    public ArrayList programmes = new ArrayList();
    public ArrayList days = new ArrayList();
    public String streamId;
    public PreferencesHelper sharedPref;
    public RecyclerView recyclerView;
    public View emptyView;
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up_epg);
        sharedPref = new PreferencesHelper(this);
        streamId = getIntent().getStringExtra("stream_id");
        ((TextView) findViewById(R.id.tv_catchup_channel)).setText(getIntent().getStringExtra("stream_name"));
        recyclerView = findViewById(R.id.rv_programmes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_programmes_empty);
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        // The whole table (every day) off the main thread; the day tabs are built from it.
        new Thread(() -> {
            ArrayList all = BlurTask.loadDay(this, null);
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    programmes.addAll(all);
                    new ActivityTask(6, this).execute(new String[0]);
                }
            });
        }).start();
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = programmes.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
