package com.awkng.player.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.awkng.player.R;
import android.os.Handler;
import android.os.Looper;
import app.asynctask.PageLoadTask;
import app.callback.ActivityCallback;
import app.handlers.FilterPlaylistClickListener;
import app.handlers.FilterPlaylistLoadTask;

import java.util.ArrayList;

import app.base.BaseActivityHolder;
import app.adapter.ChannelAdapter;

/* Channels of the M3U playlist filtered by group; returns the picked stream. */
public class FilterPlaylistActivity extends BaseActivityHolder {
    public static int STATE;

    public ChannelAdapter adapter;
    public TextWatcher searchWatcher = new SearchWatcher();
    public String selectedCategoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList(R.layout.activity_filter_playlist, 1, 1);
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
        showLoading();
        new PageLoadTask(this, 4, selectedCategoryName, page, PageLoadTask.limit(this, true), new ActivityCallback(20, this)).execute();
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
    final class SearchWatcher extends app.ui.ListScreens.SearchBox {
        @Override
        public void afterTextChanged(Editable s) {
            // The rows whose name holds the text, each picking its item of the full list; empty text restores the list.
            ArrayList shown = app.ui.ListScreens.matching(items, s);
            recyclerView.setAdapter(s.length() == 0 || adapter == null ? adapter : new ChannelAdapter(FilterPlaylistActivity.this, shown, p -> new app.handlers.FilterPlaylistCallbacks(FilterPlaylistActivity.this, 4).onItemClick(items.indexOf(shown.get(p)))));
        }
    }
}
