package com.awkng.player.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ActivityTask;
import app.data.UserLoader;
import com.awkng.player.R;
import java.util.ArrayList;

/* Downloaded videos list: the database's downloads whose file is in getExternalFilesDir("")/temp (ActivityTask 3,
 * reloaded each time the screen shows); a row plays the file in PlayerDownloadActivity. */
public class DownloadActivity extends Activity {
    public ArrayList downloads = new ArrayList();
    public UserLoader database;
    public RecyclerView recyclerView;
    public View emptyView;
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new UserLoader(this);
        setContentView(R.layout.activity_download);
        recyclerView = findViewById(R.id.rv_downloads);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_no_downloads);
        progressDialog = new ProgressDialog(this);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        new ActivityTask(3, this).execute(new String[0]);
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = downloads.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
