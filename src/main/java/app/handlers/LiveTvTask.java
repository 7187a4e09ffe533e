/*
 * Runs one of four PlaylistLiveTvActivity actions chosen by mode; LiveTvCallbacks posts mode 3
 * through a Handler for reloads. Mode 0 clears the three paging flags and goes back to page 1
 * before loadData, so a fresh load starts from the beginning. Any value above 2 reselects the
 * current selectedPosition.
 */
package app.handlers;

import com.awkng.player.activity.PlaylistLiveTvActivity;

import app.asynctask.LoadDataTask;
import app.callback.ActionDelegate;

/**
 * Runnable actions of PlaylistLiveTvActivity.
 */
public final class LiveTvTask implements Runnable {

    public final PlaylistLiveTvActivity activity;
    public final int mode;

    /**
     * @param mode 0 = reset paging and load data,
     *             1 = run the data task,
     *             2 = refresh data,
     *             3 = reload the selected category
     */
    public LiveTvTask(PlaylistLiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        PlaylistLiveTvActivity a = activity;
        switch (mode) {
            case 0:
                a.isLastPage = false;
                a.isLoadingMore = false;
                a.isLoading = false;
                a.page = 1;
                a.loadData();
                break;
            case 1:
                // Mode 1 runs LoadDataTask with an empty argument array, and its results go to an
                // ActionDelegate bound to this activity.
                new LoadDataTask(a, 4,
                        new ActionDelegate(27, a))
                        .execute(new String[0]);
                break;
            case 2:
                a.refreshData();
                break;
            default:
                a.selectCategory(a.selectedPosition);
                break;
        }
    }
}
