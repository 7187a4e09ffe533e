/*
 * Handles two SearchActivity buttons by mode: mode 0 finishes the screen, and any other value
 * calls the activity's clearSearch.
 */
package app.handlers;

import android.view.View;

import com.awkng.player.activity.SearchActivity;

/**
 * OnClickListener for SearchActivity.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final SearchActivity activity;
    /**
     * Only 0 is checked, so every other value acts as the clear button.
     */
    public final int mode;

    /**
     * @param mode 0 = back button (finish), 1 = clear the search
     */
    public SearchClickListener(SearchActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        SearchActivity a = activity;
        switch (mode) {
            case 0:
                a.finish();
                break;
            default:
                a.clearSearch();
                break;
        }
    }
}
