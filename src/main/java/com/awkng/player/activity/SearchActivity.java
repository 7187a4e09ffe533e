/*
 * Searches one section of the catalogue, chosen by the "page" extra of the launching intent.
 * onCreate binds the query box, progress bar, empty view and a three-column grid, and wires the
 * back and clear buttons. search maps the section to a loader kind and a listener, then runs one
 * PageLoadTask with the trimmed query. clearSearch and setEmpty switch between the empty view and
 * the result list.
 */
package com.awkng.player.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.GridLayoutManager;

import app.asynctask.PageLoadTask;
import app.callback.ActivityCallback;
import app.handlers.EditorActionHandler;
import app.handlers.SearchClickListener;
import app.handlers.SearchLoadCallback;
import app.listener.SearchListener;

import app.base.BaseActivityHolder;

/* Search of live channels, movies and series. */
public class SearchActivity extends BaseActivityHolder {
    public EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.awkng.player.R.layout.activity_search);
        searchInput = findViewById(com.awkng.player.R.id.search_query);
        // Editor actions of the query box go to EditorActionHandler mode 7.
        searchInput.setOnEditorActionListener(new EditorActionHandler(this, 7));
        progressBar = findViewById(com.awkng.player.R.id.list_progress);
        emptyView = findViewById(com.awkng.player.R.id.list_empty);
        recyclerView = findViewById(com.awkng.player.R.id.rv_items);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(com.awkng.player.R.id.btn_back).setOnClickListener(new SearchClickListener(this, 0));
        findViewById(com.awkng.player.R.id.btn_clear).setOnClickListener(new SearchClickListener(this, 1));
    }

    /* Searches the typed text (the search loaders report to SearchLoadCallback). */
    public void search() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // "page" names the section: Live, LivePlaylist, Series, MoviePlaylist, else movies.
        String page = String.valueOf(getIntent().getStringExtra("page"));
        // For example, "Series" gives 3. A missing extra becomes the text "null" and falls through
        // to 0, the movie search.
        int kind = page.equals("Live") ? 1 : page.equals("LivePlaylist") ? 4 : page.equals("Series") ? 3 : page.equals("MoviePlaylist") ? 5 : 0;
        // Series uses SearchLoadCallback mode 0, live kinds 1 and 4 use mode 2, and kinds 0 and 5
        // use ActivityCallback mode 27.
        SearchListener listener = kind == 3 ? new SearchLoadCallback(this, 0) : kind == 1 || kind == 4 ? new SearchLoadCallback(this, 2) : new ActivityCallback(27, this);
        // Playlist kinds 4 and 5 pass no category and the others pass "01"; page 1 with
        // Integer.MAX_VALUE as the limit asks for every match in one call.
        PageLoadTask task = new PageLoadTask(this, kind, kind >= 4 ? null : "01", 1, Integer.MAX_VALUE, listener);
        // The query must be set before execute. Trimming means " news " and "news" search alike.
        task.query = searchInput.getText().toString().trim();
        task.execute();
    }

    /* Empties the search box and the results. */
    public void clearSearch() {
        if (searchInput != null) {
            searchInput.setText("");
        }
        // Clearing always shows the empty view, even when results were on screen.
        setEmpty(true);
    }

    /* Shows the empty view (no results) or the result list. */
    public void setEmpty(boolean empty) {
        // The spinner is hidden whether or not there are results.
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
