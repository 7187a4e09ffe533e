/*
 * Handles long presses on MovieUIActivity's date labels. Mode 0 uses "date_tv", 1 uses
 * "date_movies" and any other value uses "date_series". It reads the stored date from the
 * activity's preferences and, when that string is non-empty, opens DateHelper.showUpdateDialog
 * with a MovieActionHandler whose onAction reloads the matching list.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.activity.ui.MovieUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;
import app.player.util.DateHelper;

public final class MovieDateLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final MovieUIActivity activity;

    public MovieDateLongClickListener(MovieUIActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    /**
     * Returns false in every branch, so the long click is never consumed. An empty date string
     * leaves the press without effect.
     */
    public final boolean onLongClick(View view) {
        MovieUIActivity activity = this.activity;
        PreferencesHelper prefs;
        MovieActionHandler confirmCallback;
        switch ( mode) {
            case 0:
                prefs = activity.preferences;
                int i = AppConstants.POSITION_NO_OVERLAY;
                if (prefs.getString("date_tv").isEmpty()) {
                    break;
                }
                // Mode 4 is unlisted in MovieActionHandler.onAction, so its default branch reloads
                // TV.
                confirmCallback = new MovieActionHandler(activity, 4);
                DateHelper.showUpdateDialog(activity, "date_tv", confirmCallback);
                break;

            case 1:
                prefs = activity.preferences;
                int j = AppConstants.POSITION_NO_OVERLAY;
                if (prefs.getString("date_movies").isEmpty()) {
                    break;
                }
                // Mode 3 maps to reloadMovies, and mode 2 below maps to reloadSeries.
                confirmCallback = new MovieActionHandler(activity, 3);
                DateHelper.showUpdateDialog(activity, "date_movies", confirmCallback);
                break;

            default:
                prefs = activity.preferences;
                int k = AppConstants.POSITION_NO_OVERLAY;
                if (prefs.getString("date_series").isEmpty()) {
                    break;
                }
                confirmCallback = new MovieActionHandler(activity, 2);
                DateHelper.showUpdateDialog(activity, "date_series", confirmCallback);
                break;
        }
        return false;
    }
}
