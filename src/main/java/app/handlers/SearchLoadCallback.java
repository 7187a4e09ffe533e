/*
 * Receives the start and the result of a search load and updates SearchActivity's progress bar,
 * empty view and list. While loading, both modes show the progress bar and hide the list and the
 * empty view. On a result they hide the progress bar and then, unless the activity is finishing,
 * show an error, an empty state or a filled list. Mode 0 binds a SeriesAdapter with
 * SearchCallbacks mode 0; any other mode binds a ChannelAdapter with SearchCallbacks mode 2.
 */
package app.handlers;

import android.view.View;

import com.awkng.player.activity.SearchActivity;

import app.adapter.ChannelAdapter;
import app.adapter.SeriesAdapter;
import app.dialogs.ErrorDialogHelper;
import app.listener.SearchListener;

import java.util.ArrayList;

/**
 * Search loader callback for SearchActivity.
 */
public final class SearchLoadCallback implements SearchListener {

    public final SearchActivity activity;
    public final int mode;

    /**
     * @param mode 0 = series results, otherwise live TV results
     */
    public SearchLoadCallback(SearchActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onStart() {
        // Both branches do the same work; the mode only matters once results arrive.
        switch (mode) {
            case 0:
                SearchActivity a = activity;
                a.progressBar.setVisibility(View.VISIBLE);
                a.emptyView.setVisibility(View.GONE);
                a.recyclerView.setVisibility(View.GONE);
                break;
            default:
                SearchActivity b = activity;
                b.progressBar.setVisibility(View.VISIBLE);
                b.emptyView.setVisibility(View.GONE);
                b.recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onListResult(String status, ArrayList items) {
        switch (mode) {
            case 0:
                SearchActivity a = activity;
                a.progressBar.setVisibility(View.GONE);
                // The progress bar is hidden even for a finishing activity, but no dialog or
                // adapter is set on a screen that is closing.
                if (!a.isFinishing()) {
                    // Only the status string 1 counts as success, and status must not be null. Any
                    // other value shows an error string resource and the empty state, and items is
                    // not read.
                    if (!status.equals("1")) {
                        ErrorDialogHelper.show(a,
                                a.getString(2131886221), 0);
                        a.setEmpty(true);
                    } else {
                        // A successful but empty result shows the empty state with a different
                        // message resource than a failure.
                        if (items.isEmpty()) {
                            a.setEmpty(true);
                            ErrorDialogHelper.show(a,
                                    a.getString(2131886215), 0);
                        } else {
                            // The same items list backs both the adapter and its callbacks, so a
                            // tapped position indexes the item on screen.
                            a.recyclerView.setAdapter(new SeriesAdapter(a, items, new SearchCallbacks(a, items, 0)));
                            a.setEmpty(false);
                        }
                    }
                }
                break;
            default:
                SearchActivity b = activity;
                b.progressBar.setVisibility(View.GONE);
                if (!b.isFinishing()) {
                    if (!status.equals("1")) {
                        ErrorDialogHelper.show(b,
                                b.getString(2131886221), 0);
                        b.setEmpty(true);
                    } else {
                        if (items.isEmpty()) {
                            b.setEmpty(true);
                            ErrorDialogHelper.show(b,
                                    b.getString(2131886215), 0);
                        } else {
                            // Mode 2 makes a live tap copy this list into AppConstants and start
                            // the live player.
                            SearchCallbacks liveCallback = new SearchCallbacks(b, items, 2);
                            ChannelAdapter adapter = new ChannelAdapter(b, items, liveCallback);
                            b.recyclerView.setAdapter(adapter);
                            b.setEmpty(false);
                        }
                    }
                }
                break;
        }
    }
}
