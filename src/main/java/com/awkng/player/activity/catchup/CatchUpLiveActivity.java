package com.awkng.player.activity.catchup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.async.ActivityTask;
import app.base.BaseActivityHolder;
import app.data.UserLoader;
import app.ui.ListAdapter;
import com.awkng.player.R;
import java.util.ArrayList;

/* Catch-up: the channels with an archive in one category (extras cat_id, cat_name; ActivityTask 7); a row opens CatchUpEpgActivity. */
public class CatchUpLiveActivity extends BaseActivityHolder {
    public ArrayList channels = new ArrayList();
    public String categoryId;
    public UserLoader database;
    public ListAdapter adapter;
    public TextWatcher searchWatcher = new SearchWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up_live);
        database = new UserLoader(this);
        categoryId = getIntent().getStringExtra("cat_id");
        ((TextView) findViewById(R.id.tv_catchup_category)).setText(getIntent().getStringExtra("cat_name"));
        recyclerView = findViewById(R.id.rv_catchup_channels);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_catchup_channels_empty);
        progressDialog = new ProgressDialog(this);
        new ActivityTask(7, this).execute(new String[0]);
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = channels.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /* Filters the list by the typed text (the adapter filters its own copy). */
    final class SearchWatcher extends app.ui.ListScreens.SearchBox {
        @Override
        public void afterTextChanged(Editable s) {
            if (adapter != null) {
                adapter.filter(s.toString());
            }
        }
    }
}
