package com.awkng.player.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.awkng.player.R;
import app.asynctask.PageLoadTask;
import android.os.Handler;
import android.os.Looper;
import app.adapter.SeriesAdapter;
import app.callback.ActionDelegate;
import app.handlers.SeriesCallbacks;
import app.handlers.SeriesClickListener;
import app.handlers.SeriesTask;
import app.listener.SearchListener;

import java.util.ArrayList;

import app.base.BaseActivityHolder;

/* Xtream series grid by category, paged. */
public class SeriesActivity extends BaseActivityHolder {

    public SeriesAdapter adapter;
    public TextWatcher searchWatcher = new SearchWatcher();
    public String categoryId;
    // The list and category panes (hidden together when nothing loads).
    public View contentView;
    // Item clicks of the series list (SeriesCallbacks mode 0).
    public ClickHandler clickHandler = position -> new app.handlers.SeriesCallbacks(this, 0).onOpen(position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList(R.layout.activity_series, 3, 6);
        contentView = findViewById(R.id.list_content);
        findViewById(R.id.btn_back).setOnClickListener(new SeriesClickListener(this, 0));
        findViewById(R.id.btn_options).setOnClickListener(new SeriesClickListener(this, 1));
        findViewById(R.id.btn_search).setOnClickListener(new SeriesClickListener(this, 2));
        new Handler(Looper.getMainLooper()).post(new SeriesTask(this, 1));
    }

    /* Loads the current page of the selected category; the loader's result callback fills items. */
    public void loadData() {
        showLoading();
        new PageLoadTask(this, 3, categoryId, page, PageLoadTask.limit(this, false), new SeriesPageListener()).execute();
    }

    /* Selects the category at position: clears the list and loads it from page 1. */
    public void selectCategory(int position) {
        selectedPosition = position;
        if (position >= 0 && position < categories.size() && categories.get(position) instanceof app.model.CategoryItem) {
            categoryId = ((app.model.CategoryItem) categories.get(position)).id;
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

    /* The category list could not be loaded: the empty view replaces the content. */
    public void onLoadFailed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    /* Result of a series page (PageLoadTask): the paged-list rule of the other list screens. */
    final class SeriesPageListener implements SearchListener {
        @Override
        public void onStart() {
            new ActionDelegate(26, SeriesActivity.this).onLoadStarted();
        }

        @Override
        public void onListResult(String status, ArrayList list) {
            if (isFinishing() || !Boolean.FALSE.equals(isLastPage)) {
                return;
            }
            contentView.setVisibility(View.VISIBLE);
            if (status.equals("1") && !list.isEmpty()) {
                items.addAll(list);
                page++;
                if (Boolean.FALSE.equals(isLoadingMore) || adapter == null) {
                    adapter = new SeriesAdapter(SeriesActivity.this, items, new SeriesCallbacks(SeriesActivity.this, 0));
                    recyclerView.setAdapter(adapter);
                    updateEmptyView();
                } else {
                    adapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
                }
            } else {
                isLastPage = status.equals("1");
                updateEmptyView();
            }
            isLoading = Boolean.FALSE;
        }
    }

    /* Filters the shown list by the typed text (the adapter filters its own copy). */
    final class SearchWatcher extends app.ui.ListScreens.SearchBox {
        @Override
        public void afterTextChanged(Editable s) {
            if (adapter == null) {
                return;
            }
            String text = s.toString().toLowerCase();
            ArrayList shown = new ArrayList();
            for (Object o : items) {
                if (((app.model.SeriesItem) o).name.toLowerCase().contains(text)) {
                    shown.add(o);
                }
            }
            // The filtered rows open the same item of the full list.
            app.handlers.SeriesCallbacks open = new app.handlers.SeriesCallbacks(SeriesActivity.this, 0);
            recyclerView.setAdapter(text.isEmpty() ? adapter : new SeriesAdapter(SeriesActivity.this, shown, p -> open.onItemClick(items.indexOf(shown.get(p)))));
        }
    }
}
