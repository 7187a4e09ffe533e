/*
 * A category list screen built on BaseActivityHolder. onCreate sets up the user store, a vertical
 * list, the empty view and a progress dialog. It then hides the search box, the category strip and
 * the search and options buttons, and starts ActivityTask kind 2. updateVisibility switches
 * between the list and the empty view based on categories, and SearchWatcher passes typed text to
 * the adapter's filter.
 */
package com.awkng.player.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.adapter.ToggleListAdapter;
import app.base.BaseActivityHolder;
import app.data.UserLoader;

/* EPG category picker (opens the EPG screen of the chosen category). */
public class CategoriesActivity extends BaseActivityHolder {
    public UserLoader database;
    public ToggleListAdapter adapter;
    /**
     * The watcher reads adapter only when text changes, so it does nothing until adapter is set.
     */
    public TextWatcher searchWatcher = new SearchWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new UserLoader(this);
        setContentView(com.awkng.player.R.layout.activity_categories);
        recyclerView = findViewById(com.awkng.player.R.id.rv_items);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        emptyView = findViewById(com.awkng.player.R.id.list_empty);
        progressDialog = app.ui.ListScreens.progressDialog(this);
        findViewById(com.awkng.player.R.id.search_query).setVisibility(View.GONE);
        findViewById(com.awkng.player.R.id.rv_categories).setVisibility(View.GONE);
        findViewById(com.awkng.player.R.id.btn_search).setVisibility(View.GONE);
        findViewById(com.awkng.player.R.id.btn_options).setVisibility(View.GONE);
        findViewById(com.awkng.player.R.id.btn_back).setOnClickListener(v -> finish());
        // The task starts last, after recyclerView, emptyView and progressDialog have been
        // assigned.
        new app.async.ActivityTask(2, this).execute(new String[0]);
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        // Both null checks below let this run safely before the views are looked up.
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
            // A null adapter means the list has not loaded yet, so text typed before then is
            // ignored.
            if (adapter != null) {
                adapter.filter(s.toString());
            }
        }
    }
}
