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
import app.work.core.TaskRunnable;

import java.util.ArrayList;

import app.base.BaseActivityHolder;
import app.adapter.ChannelAdapter;

/* Live channels filtered by category, paged. */
public class FilterActivity extends BaseActivityHolder {
    public static int requestCode;

    public ChannelAdapter adapter;
    public TextWatcher searchWatcher = new SearchWatcher();
    public String selectedCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList(R.layout.activity_filter, 1, 0);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_search).setVisibility(View.GONE);
        findViewById(R.id.btn_options).setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(6, this));
    }

    /* Loads the current page of the selected category; the loader's result callback fills items. */
    public void loadData() {
        showLoading();
        new PageLoadTask(this, 1, selectedCategoryId, page, PageLoadTask.limit(this, true), new ActivityCallback(19, this)).execute();
    }

    /* Filters the shown list by the typed text (the adapter filters its own copy). */
    final class SearchWatcher extends app.ui.ListScreens.SearchBox {
        @Override
        public void afterTextChanged(Editable s) {
            // The rows whose name holds the text, each picking its item of the full list; empty text restores the list.
            ArrayList shown = app.ui.ListScreens.matching(items, s);
            recyclerView.setAdapter(s.length() == 0 || adapter == null ? adapter : new ChannelAdapter(FilterActivity.this, shown, p -> new app.handlers.FilterCallbacks(FilterActivity.this, 2).onItemClick(items.indexOf(shown.get(p)))));
        }
    }
}
