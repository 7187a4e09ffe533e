/*
 * Two separate tasks for MovieUIActivity, chosen by mode. Mode 0 advances the static
 * AppConstants.slideIndex through AppConstants.slideItems, calls showSlide, and reposts
 * activity.slideRunnable on slideHandler every 20 seconds; when the list is empty it removes that
 * runnable instead. Any other mode shows the DateHelper dialog unless the activity is finishing.
 */
package app.player.callbacks;

import android.os.Handler;

import com.awkng.player.activity.ui.MovieUIActivity;

import java.util.ArrayList;

import app.constants.AppConstants;
import app.player.util.DateHelper;

public final class MovieSlideshowRunner implements Runnable {
    public final int mode;
    public final MovieUIActivity activity;

    public MovieSlideshowRunner(MovieUIActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }


    @Override
    public final void run() {
        MovieUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The list and index are static, so they are shared by every activity instance and
                // outlive this one.
                ArrayList arrayList = AppConstants.slideItems;
                boolean isEmpty = arrayList.isEmpty();
                Handler handler = activity.slideHandler;
                if (!isEmpty) {
                    // Advance to the next item, wrapping around at the end
                    if (AppConstants.slideIndex < arrayList.size() - 1) {
                        AppConstants.slideIndex++;
                    } else {
                        AppConstants.slideIndex = 0;
                    }
                    activity.showSlide();
                    // Reposts the activity's slideRunnable field, not necessarily this object.
                    // 20000ms gives 20 seconds per slide.
                    handler.postDelayed(activity.slideRunnable, 20000);
                    return;
                }
                // An empty list stops the cycle by removing pending posts of slideRunnable.
                handler.removeCallbacks(activity.slideRunnable);
                return;
            default:
                if (!activity.isFinishing()) {
                    DateHelper.showDialog(activity);
                }
                break;

        }
    }
}
