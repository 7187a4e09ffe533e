/*
 * Runnable that starts a load for the filtered-playlist screen. Mode 0 runs a LoadDataTask with an
 * empty parameter array and an ActionDelegate tagged 22 that wraps the activity. Any other mode
 * reloads the filter at the activity's current selectedPosition, which is what
 * FilterPlaylistCallbacks.onReload posts.
 */
package app.handlers;

import com.awkng.player.activity.FilterPlaylistActivity;

import app.callback.ActionDelegate;
import app.asynctask.LoadDataTask;

public final class FilterPlaylistLoadTask implements Runnable {
    public final FilterPlaylistActivity activity;
    public final int mode;

    public FilterPlaylistLoadTask(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        FilterPlaylistActivity filterActivity = this.activity;
        switch (this.mode) {
            case 0:
                int state = FilterPlaylistActivity.STATE;
                LoadDataTask task = new LoadDataTask(filterActivity, 4, new ActionDelegate(22, filterActivity));
                String[] params = new String[0];
                task.execute(params);
                break;
            default:
                filterActivity.loadFilter(filterActivity.selectedPosition);
        }

    }
}
