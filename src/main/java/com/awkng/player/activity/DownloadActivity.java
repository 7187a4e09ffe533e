package com.awkng.player.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.data.UserLoader;
import java.util.ArrayList;

/* Downloaded videos list. */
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
