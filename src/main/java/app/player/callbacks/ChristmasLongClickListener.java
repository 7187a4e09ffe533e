/*
 * Handles long clicks on the TV, movie and series sections of ChristmasUIActivity: mode 0 for TV,
 * 1 for movies and any other value for series. When that section's stored date is non-empty, it
 * opens the DateHelper update dialog with a ChristmasActionCallback whose mode reloads the same
 * section: 2 for TV, 1 for movies, 3 for series.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.activity.ui.ChristmasUIActivity;

import app.constants.AppConstants;
import app.player.util.DateHelper;

public final class ChristmasLongClickListener implements View.OnLongClickListener {

    public final ChristmasUIActivity activity;
    public final int mode;

    public ChristmasLongClickListener(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChristmasUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int code = AppConstants.CODE;
                    // With an empty stored date the long click opens nothing.
                    if (!activity.prefs.getString("date_tv").isEmpty()) {
                        DateHelper.showUpdateDialog(activity, "date_tv", new ChristmasActionCallback(activity, 2));
                    }
                    // Returning false reports the long click as not consumed, so the view may
                    // still handle it as an ordinary click.
                    return false;
                }
            case 1:
                {
                    int code = AppConstants.CODE;
                    if (!activity.prefs.getString("date_movies").isEmpty()) {
                        DateHelper.showUpdateDialog(activity, "date_movies", new ChristmasActionCallback(activity, 1));
                    }
                    return false;
                }
            default:
                {
                    int code = AppConstants.CODE;
                    if (!activity.prefs.getString("date_series").isEmpty()) {
                        DateHelper.showUpdateDialog(activity, "date_series", new ChristmasActionCallback(activity, 3));
                    }
                    return false;
                }
        }
    }
}
