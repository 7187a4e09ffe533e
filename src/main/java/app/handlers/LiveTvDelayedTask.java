/*
 * Runnable for deferred work on the live TV screen. Mode 0 resets paging to page 1 and reloads.
 * Mode 1 starts a LoadDataTask with no parameters and an ActionDelegate tagged 24 that wraps the
 * activity. Any other mode calls refreshView.
 */
package app.handlers;

import com.awkng.player.activity.LiveTvActivity;

import app.callback.ActionDelegate;
import app.asynctask.LoadDataTask;

public final class LiveTvDelayedTask implements Runnable {
    public final LiveTvActivity activity;
    public final int mode;

    public LiveTvDelayedTask(LiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        LiveTvActivity liveTvActivity = this.activity;
        switch (this.mode) {
            case 0:
                // InfiniteScrollListener posts a request only while isLastPage and isLoading are
                // FALSE, so these flags must be reset before loadData for paging to restart from
                // page 1.
                liveTvActivity.isLastPage = Boolean.FALSE;
                liveTvActivity.isLoadingMore = Boolean.FALSE;
                liveTvActivity.isLoading = Boolean.FALSE;
                liveTvActivity.page = 1;
                liveTvActivity.loadData();
                break;
            case 1:
                int state = LiveTvActivity.STATE;
                LoadDataTask task = new LoadDataTask(liveTvActivity, 1, new ActionDelegate(24, liveTvActivity));
                String[] params = new String[0];
                task.execute(params);
                break;
            default:
                state = LiveTvActivity.STATE;
                liveTvActivity.refreshView();
        }

    }
}
