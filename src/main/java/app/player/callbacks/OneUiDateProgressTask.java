/*
 * Steps the live TV progress bar of the OneUIActivity held by a OneUiDateCallback, one unit per
 * run, reposting itself on tvHandler. The callback posts kind 0 from showProgress and another kind
 * from a successful onDateResult. Both read and write the activity's tvProgress, so the second
 * picks up where the first stopped.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.R;

public final class OneUiDateProgressTask implements Runnable {
    public final OneUiDateCallback owner;
    // 0 fills the bar to half, any other value completes it.
    public final int kind;

    public final void run() {
        switch (kind) {
            case 0: {
                OneUiDateCallback callback = owner;
                int i = callback.activity.tvProgress;
                // This kind runs every 20 ms and stops once the counter reaches 50; from 0 that is
                // 50 runs, about one second.
                if (i < 50) {
                    callback.activity.tvProgress = i + 1;
                    callback.activity.tvProgressBar.setProgress(callback.activity.tvProgress);
                    callback.activity.tvHandler.postDelayed(this, 20);
                }
                return;
            }
        }
        OneUiDateCallback callback = owner;
        int i2 = callback.activity.tvProgress;
        // Completion runs every 10 ms up to 100, and at 99 it hides the bar and the four label and
        // date views. If kind 0 is still reposting when this starts, both advance the same
        // counter.
        if (i2 < 100) {
            callback.activity.tvProgress = i2 + 1;
            callback.activity.tvProgressBar.setProgress(callback.activity.tvProgress);
            if (callback.activity.tvProgress == 99) {
                callback.activity.findViewById(R.id.text_prog_movie).setVisibility(View.GONE);
                callback.activity.findViewById(R.id.text_movie_date).setVisibility(View.GONE);
                callback.activity.findViewById(R.id.text_prog_series).setVisibility(View.GONE);
                callback.activity.findViewById(R.id.text_series_date).setVisibility(View.GONE);
                callback.activity.tvProgressBar.setVisibility(View.GONE);
            }
            callback.activity.tvHandler.postDelayed(this, 10);
        }
    }
    public OneUiDateProgressTask(OneUiDateCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
