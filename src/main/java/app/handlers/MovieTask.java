/*
 * Runs one of four PlaylistMovieActivity actions chosen by mode. The numbering differs from
 * LiveTvTask: here 0 refreshes and 1 resets paging. Mode 1 sets the three paging flags to false
 * and the page to 1 before loadData, so loading starts over from the first page.
 */
package app.handlers;

import com.awkng.player.activity.PlaylistMovieActivity;

import app.asynctask.LoadDataTask;
import app.callback.ActionDelegate;

/**
 * Runnable actions of PlaylistMovieActivity.
 */
public final class MovieTask implements Runnable {

    public final PlaylistMovieActivity activity;
    public final int mode;

    /**
     * @param mode 0 = refresh data, 1 = reset paging and load data,
     *             2 = run the data task, 3 = reload the selected category
     */
    public MovieTask(PlaylistMovieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        PlaylistMovieActivity a = activity;
        switch (mode) {
            case 0:
                a.refreshData();
                break;
            case 1:
                a.isLastPage = Boolean.FALSE;
                a.isLoadingMore = Boolean.FALSE;
                a.isLoading = Boolean.FALSE;
                a.page = 1;
                a.loadData();
                break;
            case 2:
                // Mode 2 runs LoadDataTask with an empty argument array, and an ActionDelegate
                // bound to this activity receives the result.
                new LoadDataTask(a, 5,
                        new ActionDelegate(28, a))
                        .execute(new String[0]);
                break;
            default:
                // reload the selected category
                a.selectCategory(a.selectedPosition);
                break;
        }
    }
}
