/*
 * Runs one of three SeriesActivity actions chosen by mode. Mode 0 clears isLastPage, isLoadingMore
 * and isLoading and sets page back to 1 before loadData, so paging starts over. Unlike MovieTask
 * and LiveTvTask there is no category-reload mode, because SeriesCallbacks reloads directly.
 */
package app.handlers;

import com.awkng.player.activity.SeriesActivity;

import app.asynctask.LoadDataTask;
import app.callback.ActivityCallback;

/**
 * Runnable actions of SeriesActivity.
 */
public final class SeriesTask implements Runnable {

    public final SeriesActivity activity;
    public final int mode;

    /**
     * @param mode 0 = reset paging and load data,
     *             1 = run the data task,
     *             2 = refresh data
     */
    public SeriesTask(SeriesActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        SeriesActivity a = activity;
        switch (mode) {
            case 0:
                a.isLastPage = false;
                a.isLoadingMore = false;
                a.isLoading = false;
                a.page = 1;
                a.loadData();
                break;
            case 1:
                // Mode 1 runs LoadDataTask with an empty argument array and an ActivityCallback
                // bound to this activity.
                new LoadDataTask(a, 3,
                        new ActivityCallback(28, a))
                        .execute(new String[0]);
                break;
            default:
                a.refreshData();
                break;
        }
    }
}
