/*
 * Runnable for deferred work on the filtered-playlist screen. In mode 0 it empties the list,
 * resets paging to page 1, and then loads data straight away. For a category whose name
 * ViewUtils.isLocked accepts, it instead builds a PreferencesHelper with a mode-0
 * FilterPlaylistCallbacks, whose onComplete does the load. Any other mode calls loadFilter with
 * the stored index.
 */
package app.handlers;

import com.awkng.player.activity.FilterPlaylistActivity;
import app.data.PreferencesHelper;

import app.model.CategoryItem;
import app.utils.ViewUtils;

public final class FilterPlaylistDelayedTask implements Runnable {
    public final FilterPlaylistActivity activity;
    /**
     * In mode 0 an index into categories; in other modes the position handed to loadFilter.
     */
    public final int index;
    public final int mode;

    public FilterPlaylistDelayedTask(FilterPlaylistActivity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        int position = this.index;
        FilterPlaylistActivity filterActivity = this.activity;
        switch (this.mode) {
            case 0:
                if (!filterActivity.items.isEmpty()) {
                    filterActivity.items.clear();
                }

                // These flags must be reset before loading. InfiniteScrollListener requests a page
                // only while isLastPage and isLoading are FALSE, so leaving either TRUE would stop
                // paging for the new category.
                filterActivity.isLastPage = Boolean.FALSE;
                filterActivity.isLoadingMore = Boolean.FALSE;
                filterActivity.isLoading = Boolean.FALSE;
                filterActivity.page = 1;
                // A restricted filter shows a dialog first; its callback loads the data
                if (ViewUtils.isLocked(((CategoryItem) filterActivity.categories.get(position)).name)) {
                    new PreferencesHelper(filterActivity, position, new FilterPlaylistCallbacks(filterActivity, 0));
                } else {
                    filterActivity.loadData();
                }
                return;
            default:
                int state = FilterPlaylistActivity.STATE;
                filterActivity.loadFilter(position);
        }
    }
}
