/*
 * Handles long presses on the date labels of HalloweenUIActivity. The mode picks the stored key:
 * "date_tv" for 0, "date_movies" for 1 and "date_series" otherwise. When that key holds a
 * non-empty string, it opens DateHelper.showUpdateDialog with a HalloweenActionHandler whose
 * onAction reloads the same list.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.activity.ui.HalloweenUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;
import app.player.util.DateHelper;

public final class HalloweenDateLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final HalloweenUIActivity activity;

    public HalloweenDateLongClickListener(HalloweenUIActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    /**
     * An empty stored date makes the press do nothing. Every branch returns false, so the long
     * click is never consumed.
     */
    public final boolean onLongClick(View view) {
        HalloweenUIActivity activity = this.activity;
        PreferencesHelper prefs;
        HalloweenActionHandler confirmCallback;
        switch (this.mode) {
            case 0:
                prefs = activity.prefs;
                int i = AppConstants.POSITION_NO_OVERLAY;
                if (prefs.getString("date_tv").isEmpty()) {
                    break;
                }
                // Mode 2 maps to reloadTv in HalloweenActionHandler.onAction.
                confirmCallback = new HalloweenActionHandler(activity, 2);
                DateHelper.showUpdateDialog(activity, "date_tv", confirmCallback);
                break;

            case 1:
                prefs = activity.prefs;
                int j = AppConstants.POSITION_NO_OVERLAY;
                if (prefs.getString("date_movies").isEmpty()) {
                    break;
                }
                // Mode 7 has no case in HalloweenActionHandler.onAction, so its default branch
                // reloads movies.
                confirmCallback = new HalloweenActionHandler(activity, 7);
                DateHelper.showUpdateDialog(activity, "date_movies", confirmCallback);
                break;

            default:
                prefs = activity.prefs;
                int k = AppConstants.POSITION_NO_OVERLAY;
                if (prefs.getString("date_series").isEmpty()) {
                    break;
                }
                // Mode 1 maps to reloadSeries in HalloweenActionHandler.onAction.
                confirmCallback = new HalloweenActionHandler(activity, 1);
                DateHelper.showUpdateDialog(activity, "date_series", confirmCallback);
                break;
        }
        return false;
    }
}
