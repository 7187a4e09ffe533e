package com.awkng.player.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.awkng.player.R;
import android.os.Handler;
import android.os.Looper;
import app.asynctask.PageLoadTask;
import app.callback.ActivityCallback;
import app.handlers.MovieClickListener;
import app.handlers.MovieTask;

import java.util.ArrayList;

import app.base.BaseActivityHolder;
import app.adapter.PosterAdapter;

/* Movies of the M3U playlist by group. */
public class PlaylistMovieActivity extends BaseActivityHolder {

    public PosterAdapter adapter;
    public TextWatcher searchWatcher = new SearchWatcher();
    public String selectedCategoryName;
    // Item clicks of the poster list (MovieCallbacks mode 0).
    public ClickHandler clickHandler = position -> new app.handlers.MovieCallbacks(this, 0).onOpen(position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList(R.layout.activity_playlist_movie, 3, 5);
        findViewById(R.id.btn_back).setOnClickListener(new MovieClickListener(this, 0));
        findViewById(R.id.btn_options).setOnClickListener(new MovieClickListener(this, 1));
        findViewById(R.id.btn_search).setOnClickListener(new MovieClickListener(this, 2));
        new Handler(Looper.getMainLooper()).post(new MovieTask(this, 2));
    }

    /* Loads the current page of the selected category; the loader's result callback fills items. */
    public void loadData() {
        showLoading();
        new PageLoadTask(this, 5, selectedCategoryName, page, PageLoadTask.limit(this, false), new ActivityCallback(26, this)).execute();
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
    final class SearchWatcher extends app.ui.ListScreens.SearchBox {
        @Override
        public void afterTextChanged(Editable s) {
            // The rows whose name holds the text, each opening its item of the full list; empty text restores the list.
            ArrayList shown = app.ui.ListScreens.matching(items, s);
            recyclerView.setAdapter(s.length() == 0 || adapter == null ? adapter : new PosterAdapter(PlaylistMovieActivity.this, shown, p -> clickHandler.handleClick(items.indexOf(shown.get(p)))));
        }
    }
}
