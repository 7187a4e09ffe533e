/*
 * Timer that animates the MovieUIActivity series bar on behalf of a TvSeriesLoadCallback. It
 * stores its count in the activity's seriesProgress and reposts itself on seriesHandler.
 */
package app.player.callbacks;

import com.awkng.player.R;

public final class SeriesProgressRunnable implements Runnable {
    public final TvSeriesLoadCallback callback;
    public final int mode;

    public SeriesProgressRunnable(TvSeriesLoadCallback tvSeriesLoadCallback, int i) {
        this.mode = i;
        this.callback = tvSeriesLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 is the waiting phase: one step per 20 ms up to 50, roughly one second from 0.
        switch (this.mode) {
            case 0:
                TvSeriesLoadCallback tvSeriesLoadCallback = this.callback;
                int i = tvSeriesLoadCallback.activity.seriesProgress;
                if (i < 50) {
                    tvSeriesLoadCallback.activity.seriesProgress = i + 1;
                    tvSeriesLoadCallback.activity.seriesProgressBar.setProgress(i + 1);
                    this.callback.activity.seriesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            // Any other mode finishes the bar: one step per 10 ms up to 100, hiding the series
            // container and bar when 99 is reached. From 50, that is 49 steps, about half a
            // second, until the views are hidden.
            default:
                TvSeriesLoadCallback tvSeriesLoadCallback3 = this.callback;
                int i2 = tvSeriesLoadCallback3.activity.seriesProgress;
                if (i2 < 100) {
                    tvSeriesLoadCallback3.activity.seriesProgress = i2 + 1;
                    tvSeriesLoadCallback3.activity.seriesProgressBar.setProgress(i2 + 1);
                    TvSeriesLoadCallback tvSeriesLoadCallback4 = this.callback;
                    if (tvSeriesLoadCallback4.activity.seriesProgress == 99) {
                        tvSeriesLoadCallback4.activity.findViewById(R.id.vod_series_progress_container).setVisibility(8);
                        this.callback.activity.seriesProgressBar.setVisibility(8);
                    }
                    this.callback.activity.seriesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
