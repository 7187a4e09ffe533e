package com.awkng.player.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivityHolder;

/* Search of live channels, movies and series. */
public class SearchActivity extends BaseActivityHolder {
    public EditText searchInput;
    public View progressBar;
    public View emptyView;
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Searches the typed text (the search loaders report to SearchLoadCallback). */
    public void search() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /* Empties the search box and the results. */
    public void clearSearch() {
        if (searchInput != null) {
            searchInput.setText("");
        }
        setEmpty(true);
    }

    /* Shows the empty view (no results) or the result list. */
    public void setEmpty(boolean empty) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
