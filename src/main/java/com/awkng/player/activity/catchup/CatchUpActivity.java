package com.awkng.player.activity.catchup;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ToggleListAdapter;
import app.async.ActivityTask;
import app.base.BaseActivityHolder;
import app.data.UserLoader;
import com.awkng.player.R;

/* Catch-up: live categories that have channels with an archive (ActivityTask 5); a row opens CatchUpLiveActivity. */
public class CatchUpActivity extends BaseActivityHolder {
    public UserLoader database;
    public ToggleListAdapter adapter;
    public TextWatcher searchWatcher = new SearchWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up);
        database = new UserLoader(this);
        recyclerView = findViewById(R.id.rv_catchup_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_catchup_empty);
        progressDialog = new ProgressDialog(this);
        new ActivityTask(5, this).execute(new String[0]);
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = categories.isEmpty();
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
