/*
 * Shows the movie catalogue as a paged poster grid that can be narrowed by typing. onCreate builds
 * the list, wires the back, options and search buttons and starts a LoadDataTask that reports to
 * ActionDelegate mode 25. loadData fetches the selected category's current page through
 * PageLoadTask, whose ActivityCallback mode 23 receives the rows. SearchWatcher filters the loaded
 * items in memory and swaps the grid's adapter.
 */
package com.awkng.player.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.awkng.player.R;
import app.asynctask.PageLoadTask;
import android.content.Intent;
import app.asynctask.LoadDataTask;
import app.callback.ActionDelegate;
import app.callback.ActivityCallback;
import app.dialog.OptionsDialog;
import app.handlers.MovieActivityCallbacks;

import java.util.ArrayList;

import app.base.BaseActivityHolder;
import app.adapter.PosterAdapter;

/* Xtream movies (VOD) grid by category, paged. */
public class MovieActivity extends BaseActivityHolder {

    public PosterAdapter adapter;
    public TextWatcher searchWatcher = new SearchWatcher();
    public String selectedCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList(R.layout.activity_movie, 3, 3);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // When the options dialog completes, it runs the onComplete of MovieActivityCallbacks mode
        // 2.
        findViewById(R.id.btn_options).setOnClickListener(v -> new OptionsDialog(this, 2, () -> new MovieActivityCallbacks(this, 2).onComplete()));
        // SearchActivity maps "Movie" to its default kind 0, the movie search.
        findViewById(R.id.btn_search).setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class).putExtra("page", "Movie")));
        new LoadDataTask(this, 0, new ActionDelegate(25, this)).execute();
    }

    /* Loads the current page of the selected category; the loader's result callback fills items. */
    public void loadData() {
        showLoading();
        // Kind 0 with limit(this, false) for this screen; selectedCategoryId and page must be set
        // before the call.
        new PageLoadTask(this, 0, selectedCategoryId, page, PageLoadTask.limit(this, false), new ActivityCallback(23, this)).execute();
    }

    /* Filters the shown list by the typed text (the adapter filters its own copy). */
    final class SearchWatcher extends app.ui.ListScreens.SearchBox {
        @Override
        public void afterTextChanged(Editable s) {
            // Before the grid has an adapter, typing changes nothing.
            if (adapter == null) {
                return;
            }
            // Both sides are lowercased, so "BAT" matches "Batman".
            String text = s.toString().toLowerCase();
            ArrayList shown = new ArrayList();
            for (Object o : items) {
                // Every entry of items must be a MovieItem, or this cast throws.
                if (((app.model.MovieItem) o).name.toLowerCase().contains(text)) {
                    shown.add(o);
                }
            }
            // The filtered rows open the same item of the full list.
            app.handlers.MovieActivityCallbacks open = new app.handlers.MovieActivityCallbacks(MovieActivity.this, 0);
            // Positions in the filtered grid are mapped back with indexOf: with items [A, B, C]
            // and only C shown, tap 0 opens index 2.
            recyclerView.setAdapter(text.isEmpty() ? adapter : new PosterAdapter(MovieActivity.this, shown, p -> open.onItemClick(items.indexOf(shown.get(p)))));
        }
    }
}
