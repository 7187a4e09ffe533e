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
import android.content.Intent;
import app.dialog.OptionsDialog;
import app.handlers.LiveTvCallbacks;
import app.handlers.LiveTvTask;

import java.util.ArrayList;

import app.adapter.CategoryAdapter;
import app.base.BaseActivityHolder;
import app.adapter.ChannelAdapter;

/* Live channels of the M3U playlist by group. */
public class PlaylistLiveTvActivity extends BaseActivityHolder {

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
    // Item clicks of the channel list (LiveTvCallbacks mode 0).
    public ClickHandler clickHandler = position -> new app.handlers.LiveTvCallbacks(this, 0).onOpen(position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_live_tv);
        recyclerView = findViewById(R.id.rv_items);
        GridLayoutManager grid = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(grid);
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, grid, 4));
        categoryList = findViewById(R.id.rv_categories);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(R.id.list_progress);
        emptyView = findViewById(R.id.list_empty);
        progressDialog = ListScreens.progressDialog(this);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_options).setOnClickListener(v -> new OptionsDialog(this, 1, new LiveTvCallbacks(this, 2)));
        findViewById(R.id.btn_search).setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class).putExtra("page", "LivePlaylist")));
        new Handler(Looper.getMainLooper()).post(new LiveTvTask(this, 1));
    }

    /* Loads the current page of the selected category; the loader's result callback fills items. */
    public void loadData() {
        isLoading = Boolean.TRUE;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        new PageLoadTask(this, 4, selectedCategoryName, page, PageLoadTask.limit(this, true), new ActivityCallback(25, this)).execute();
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

    /* Selects the category at position: clears the list and loads it from page 1. */
    public void selectCategory(int position) {
        selectedPosition = position;
        if (position >= 0 && position < categories.size() && categories.get(position) instanceof app.model.CategoryItem) {
            selectedCategoryName = ((app.model.CategoryItem) categories.get(position)).name;
        }
        if (categoryAdapter != null) {
            categoryAdapter.selectPosition(position);
        }
        items.clear();
        page = 1;
        isLastPage = Boolean.FALSE;
        isLoadingMore = Boolean.FALSE;
        isLoading = Boolean.FALSE;
        loadData();
    }

    /* Redraws the list after its data changed. */
    public void refreshData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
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
            // The rows whose name holds the text, each opening its item of the full list; empty text restores the list.
            ArrayList shown = app.ui.ListScreens.matching(items, s);
            recyclerView.setAdapter(s.length() == 0 || adapter == null ? adapter : new ChannelAdapter(PlaylistLiveTvActivity.this, shown, p -> clickHandler.handleClick(items.indexOf(shown.get(p)))));
        }
    }
}
