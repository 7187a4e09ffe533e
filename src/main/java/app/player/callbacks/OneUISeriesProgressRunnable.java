/*
 * Self-reposting timer for the series progress bar. It reaches the activity through a
 * OneUiDateCallback's activity field and uses its seriesProgress as the counter.
 */
package app.player.callbacks;

import com.awkng.player.R;

public final class OneUISeriesProgressRunnable implements Runnable {
    public final OneUiDateCallback callback;
    public final int mode;

    public OneUISeriesProgressRunnable(OneUiDateCallback oneUiDateCallback, int i) {
        this.mode = i;
        this.callback = oneUiDateCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 steps by 1 every 20 ms and halts at 50, about one second from 0.
        switch (this.mode) {
            case 0:
                OneUiDateCallback oneUiDateCallback = this.callback;
                int i = oneUiDateCallback.activity.seriesProgress;
                if (i < 50) {
                    oneUiDateCallback.activity.seriesProgress = i + 1;
                    oneUiDateCallback.activity.seriesProgressBar.setProgress(i + 1);
                    this.callback.activity.seriesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            // Other modes step every 10 ms up to 100. At 99 they hide the text_prog_series_abb
            // view and the bar. The run that reaches 100 reposts once more before the loop ends.
            default:
                OneUiDateCallback oneUiDateCallback3 = this.callback;
                int i2 = oneUiDateCallback3.activity.seriesProgress;
                if (i2 < 100) {
                    oneUiDateCallback3.activity.seriesProgress = i2 + 1;
                    oneUiDateCallback3.activity.seriesProgressBar.setProgress(i2 + 1);
                    OneUiDateCallback oneUiDateCallback4 = this.callback;
                    // Only the exact value 99 triggers hiding; from 50 that takes 49 steps, about
                    // half a second.
                    if (oneUiDateCallback4.activity.seriesProgress == 99) {
                        oneUiDateCallback4.activity.findViewById(R.id.text_prog_series_abb).setVisibility(8);
                        this.callback.activity.seriesProgressBar.setVisibility(8);
                    }
                    this.callback.activity.seriesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
