/*
 * Scroll listener that drives paging for seven activity types; pageType picks the class the shared
 * holder is cast to and the TaskRunnable code that is posted. On each scroll it compares the item
 * count with the last visible position, and when the end comes within one row (the span count) it
 * asks the activity for the next page. The loading flag and previousTotal together allow one
 * request per growth of the list. The activity's own isLastPage and isLoading flags decide whether
 * a request is actually posted, so each activity must reset them itself, as
 * FilterPlaylistDelayedTask and LiveTvDelayedTask do.
 */
package app.handlers;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivityHolder;
import com.awkng.player.activity.FilterActivity;
import com.awkng.player.activity.FilterPlaylistActivity;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.MovieActivity;
import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.SeriesActivity;
import app.work.core.TaskRunnable;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final BaseActivityHolder activity;
    public final GridLayoutManager layoutManager;
    /**
     * Must match the holder's class: 0 FilterActivity, 1 FilterPlaylistActivity, 2 LiveTvActivity,
     * 3 MovieActivity, 4 PlaylistLiveTvActivity, 5 PlaylistMovieActivity, anything else
     * SeriesActivity; otherwise the cast throws ClassCastException.
     */
    public final int pageType;
    /**
     * Incremented on every threshold hit, whether or not the activity accepted the request.
     */
    public int pageLoads = 0;
    /**
     * Item count recorded when the last request window closed; growth past it means the requested
     * page has arrived.
     */
    public int previousTotal = 0;
    /**
     * Starts true, but the first onScrolled sees a new adapter (this.adapter is still null) and
     * clears it, so a request can go out on the very first scroll.
     */
    public boolean loading = true;
    /**
     * Last adapter seen, compared by identity to detect that the list was replaced.
     */
    public RecyclerView.Adapter adapter;
    public final int visibleThreshold;

    public InfiniteScrollListener(BaseActivityHolder activity, GridLayoutManager layoutManager, int pageType) {
        this.pageType = pageType;
        this.activity = activity;
        this.layoutManager = layoutManager;
        // One row is the threshold. The span count is read once here, so a later change of span
        // count is not picked up.
        this.visibleThreshold = layoutManager.getSpanCount();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = this.layoutManager.getItemCount();
        // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is
        // visible. With a count of 0, the test 0 <= -1 + span still holds for any span of 1 or
        // more, so an empty list can also trigger a request.
        int lastVisibleItem = this.layoutManager.findLastVisibleItemPosition();
        // A new adapter is a new list (another category's first page): counting starts afresh, or
        // a list shorter than the last one recorded never asked for its next page.
        if (recyclerView.getAdapter() != this.adapter) {
            this.adapter = recyclerView.getAdapter();
            this.loading = false;
            this.previousTotal = totalItemCount;
        }
        // Example with span 3: after a request at 20 items, loading stays true until the count
        // exceeds 20. A count of 40 clears it and records 40. A count of 0 also clears it, so a
        // list that was emptied can ask again.
        if (this.loading && (totalItemCount > this.previousTotal || totalItemCount == 0)) {
            this.loading = false;
            this.previousTotal = totalItemCount;
        }

        // Request the next page once the end of the list comes within the threshold
        if (!this.loading && totalItemCount <= lastVisibleItem + this.visibleThreshold) {
            this.pageLoads++;
            int type = this.pageType;
            switch (type) {
                case 0:
                    FilterActivity filterActivity = (FilterActivity) this.activity;
                    // Only the selection at position 0 pages here; any other selectedPosition gets
                    // no further pages. Boolean.FALSE.equals also rejects null, so isLastPage and
                    // isLoading must hold FALSE, not null, before paging can start.
                    if (Boolean.TRUE.equals(filterActivity.selectedPosition == 0) && Boolean.FALSE.equals(filterActivity.isLastPage) && Boolean.FALSE.equals(filterActivity.isLoading)) {
                        // Setting isLoading before posting means later scroll events are refused
                        // by the activity check until the activity clears it again.
                        filterActivity.isLoading = true;
                        (new Handler()).postDelayed(new TaskRunnable(7, this), 0L);
                    }
                    break;
                case 1:
                    FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity)this.activity;
                    // Unlike types 0, 2, 3 and the default, the playlist screens page whichever
                    // category is selected.
                    if (Boolean.FALSE.equals(filterPlaylistActivity.isLastPage) && Boolean.FALSE.equals(filterPlaylistActivity.isLoading)) {
                        filterPlaylistActivity.isLoading = true;
                        (new Handler()).postDelayed(new TaskRunnable(8, this), 0L);
                    }
                    break;
                case 2:
                    LiveTvActivity liveTvActivity = (LiveTvActivity)this.activity;
                    if (Boolean.TRUE.equals(liveTvActivity.selectedPosition == 0) && Boolean.FALSE.equals(liveTvActivity.isLastPage) && Boolean.FALSE.equals(liveTvActivity.isLoading)) {
                        liveTvActivity.isLoading = true;
                        (new Handler()).postDelayed(new TaskRunnable(10, this), 0L);
                    }
                    break;
                case 3:
                    MovieActivity movieActivity = (MovieActivity)this.activity;
                    if (Boolean.TRUE.equals(movieActivity.selectedPosition == 0) && Boolean.FALSE.equals(movieActivity.isLastPage) && Boolean.FALSE.equals(movieActivity.isLoading)) {
                        movieActivity.isLoading = true;
                        (new Handler()).postDelayed(new TaskRunnable(11, this), 0L);
                    }
                    break;
                case 4:
                    PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity)this.activity;
                    if (Boolean.FALSE.equals(playlistLiveTvActivity.isLastPage) && Boolean.FALSE.equals(playlistLiveTvActivity.isLoading)) {
                        playlistLiveTvActivity.isLoading = true;
                        (new Handler()).postDelayed(new TaskRunnable(13, this), 0L);
                    }
                    break;
                case 5:
                    PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity)this.activity;
                    if (Boolean.FALSE.equals(playlistMovieActivity.isLastPage) && Boolean.FALSE.equals(playlistMovieActivity.isLoading)) {
                        playlistMovieActivity.isLoading = true;
                        (new Handler()).postDelayed(new TaskRunnable(14, this), 0L);
                    }
                    break;
                // Covers every pageType outside 0–5, so the holder must then be a SeriesActivity.
                default:
                    SeriesActivity seriesActivity = (SeriesActivity)this.activity;
                    if (Boolean.TRUE.equals(seriesActivity.selectedPosition == 0) && Boolean.FALSE.equals(seriesActivity.isLastPage) && Boolean.FALSE.equals(seriesActivity.isLoading)) {
                        seriesActivity.isLoading = true;
                        (new Handler()).postDelayed(new TaskRunnable(16, this), 0L);
                    }
            }

            // This is set even when the activity declined the request. No further page is asked
            // for until the item count grows, drops to zero or the list gets a new adapter.
            this.loading = true;
        }

    }
}
