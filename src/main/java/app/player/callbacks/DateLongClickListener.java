/*
 * Long-press handler for the three date panels of OneUIActivity. The mode picks which stored date
 * key to check. When that key holds a non-empty value, the handler opens the update dialog with a
 * LogoutCallback whose mode selects the matching panel refresh.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.activity.ui.OneUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;
import app.player.util.DateHelper;

public final class DateLongClickListener implements View.OnLongClickListener {
    /**
     * Activity whose preferences are read and which hosts the dialog.
     */
    public final OneUIActivity activity;
    /**
     * 0 selects the TV date, 1 the movies date, and any other value the series date.
     */
    public final int mode;

    public DateLongClickListener(OneUIActivity oneUIActivity, int i) {
        this.mode = i;
        this.activity = oneUIActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Each branch pairs a key with a LogoutCallback mode: 0 gives date_tv and mode 1
        // (refreshTv), 1 gives date_movies and mode 2 (refreshMovies), and other values give
        // date_series and mode 3 (refreshSeries).
        switch (this.mode) {
            case 0:
                OneUIActivity oneUIActivity = this.activity;
                PreferencesHelper prefs = oneUIActivity.preferences;
                int i = AppConstants.MODE;
                // An empty stored date means no dialog is shown. Every path returns false, so the
                // long press is reported as not consumed.
                if (!prefs.getString("date_tv").isEmpty()) {
                    DateHelper.showUpdateDialog(oneUIActivity, "date_tv", new LogoutCallback(oneUIActivity, 1));
                    return false;
                }
                return false;
            case 1:
                OneUIActivity oneUIActivity2 = this.activity;
                PreferencesHelper kq2 = oneUIActivity2.preferences;
                int i2 = AppConstants.MODE;
                if (!kq2.getString("date_movies").isEmpty()) {
                    DateHelper.showUpdateDialog(oneUIActivity2, "date_movies", new LogoutCallback(oneUIActivity2, 2));
                    return false;
                }
                return false;
            default:
                OneUIActivity oneUIActivity3 = this.activity;
                PreferencesHelper kq3 = oneUIActivity3.preferences;
                int i3 = AppConstants.MODE;
                if (!kq3.getString("date_series").isEmpty()) {
                    DateHelper.showUpdateDialog(oneUIActivity3, "date_series", new LogoutCallback(oneUIActivity3, 3));
                    return false;
                }
                return false;
        }
    }
}
