package com.awkng.player.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.awkng.player.R;
import android.os.Handler;
import android.os.Looper;
import app.asynctask.PageLoadTask;
import app.callback.ActivityCallback;
import app.handlers.InfiniteScrollListener;
import app.ui.ListScreens;
import app.handlers.FilterPlaylistClickListener;
import app.handlers.FilterPlaylistLoadTask;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.base.BaseActivityHolder;
import app.adapter.ChannelAdapter;

/* Channels of the M3U playlist filtered by group; returns the picked stream. */
public class FilterPlaylistActivity extends BaseActivityHolder {
    public static int STATE;

    public ArrayList items = new ArrayList();
    public ArrayList categories = new ArrayList();
    public ChannelAdapter adapter;
    public CategoryAdapter categoryAdapter;
    public RecyclerView recyclerView;
    public RecyclerView categoryList;
    public View progressBar;
    public View emptyView;
    public Dialog progressDialog;
    public TextWatcher searchWatcher = new SearchWatcher();
    public String selectedCategoryName;
    // Index of the selected category in categoryList.
    public int selectedPosition;
    public int page = 1;
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    // TRUE while a next page is being appended (the result is added to the adapter).
    public Boolean isLoadingMore = Boolean.FALSE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_playlist);
        recyclerView = findViewById(R.id.rv_items);
        GridLayoutManager grid = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(grid);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, grid, 1));
        categoryList = findViewById(R.id.rv_categories);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(R.id.list_progress);
        emptyView = findViewById(R.id.list_empty);
        progressDialog = ListScreens.progressDialog(this);
        findViewById(R.id.btn_back).setOnClickListener(new FilterPlaylistClickListener(this, 0));
        findViewById(R.id.btn_options).setOnClickListener(new FilterPlaylistClickListener(this, 1));
        findViewById(R.id.btn_search).setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).post(new FilterPlaylistLoadTask(this, 0));
    }

    /* Loads the current page of the selected category; the loader's result callback fills items. */
    public void loadData() {
        // The scroll listener also asks for a "next" page of an empty list (a locked group behind
        // the PIN dialog): there is nothing to append to, so only the first-page paths load.
        if (Boolean.TRUE.equals(isLoadingMore) && items.isEmpty()) {
            isLoading = Boolean.FALSE;
            isLoadingMore = Boolean.FALSE;
            return;
        }
        isLoading = Boolean.TRUE;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        new PageLoadTask(this, 4, selectedCategoryName, page, PageLoadTask.limit(this, true), new ActivityCallback(20, this)).execute();
    }

    /* Shows the empty view when there is nothing to list, else the list. */
    public void updateEmptyView() {
        isLoading = Boolean.FALSE;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        boolean empty = items.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /* No categories came back: only the empty view is shown. */
    public void showNoData() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        items.clear();
        updateEmptyView();
    }

    /* Selects the group at position and reloads its channels from page 1. */
    public void loadFilter(int position) {
        selectedPosition = position;
        if (position >= 0 && position < categories.size() && categories.get(position) instanceof app.model.CategoryItem) {
            selectedCategoryName = ((app.model.CategoryItem) categories.get(position)).name;
        }
        if (categoryAdapter != null) {
            categoryAdapter.selectPosition(position);
        }
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Resets paging and asks the PIN for a locked category before loading it.
        new app.handlers.FilterPlaylistDelayedTask(this, position, 0).run();
    }

    /* Filters the shown list by the typed text (the adapter filters its own copy). */
    final class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The rows whose name holds the text, each picking its item of the full list; empty text restores the list.
            ArrayList shown = app.ui.ListScreens.matching(items, s);
            recyclerView.setAdapter(s.length() == 0 || adapter == null ? adapter : new ChannelAdapter(FilterPlaylistActivity.this, shown, p -> new app.handlers.FilterPlaylistCallbacks(FilterPlaylistActivity.this, 4).onItemClick(items.indexOf(shown.get(p)))));
        }
    }
}
