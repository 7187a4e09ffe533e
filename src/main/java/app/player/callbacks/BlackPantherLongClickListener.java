/*
 * Handles a long press on one of a BlackPantherActivity's date views by offering an update dialog,
 * but only once that content has a stored date. Each branch hands DateHelper.showUpdateDialog a
 * BlackPantherActionCallback whose kind starts the matching update: 2 for live TV, 0 for movies
 * and 1 for series.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.activity.ui.BlackPantherActivity;
import app.data.PreferencesHelper;

import app.player.util.DateHelper;

public final class BlackPantherLongClickListener implements View.OnLongClickListener {
    public final BlackPantherActivity activity;
    // 0 is the live TV date, 1 the movies date, any other value the series date.
    public final int kind;

    @Override
    public final boolean onLongClick(View view) {
        BlackPantherActivity activity = this.activity;
        // Every path returns false, so the long press is never reported as consumed.
        switch (kind) {
            case 0: {
                PreferencesHelper store = activity.preferences;
                // An empty date_tv, for example before any live TV update has been recorded, means
                // no dialog is shown.
                if (!store.getString("date_tv").isEmpty()) {
                    DateHelper.showUpdateDialog(activity, "date_tv", new BlackPantherActionCallback(activity, 2));
                    return false;
                }
                return false;
            }
            case 1: {
                PreferencesHelper store2 = activity.preferences;
                if (!store2.getString("date_movies").isEmpty()) {
                    DateHelper.showUpdateDialog(activity, "date_movies", new BlackPantherActionCallback(activity, 0));
                    return false;
                }
                return false;
            }
        }
        PreferencesHelper store3 = activity.preferences;
        if (!store3.getString("date_series").isEmpty()) {
            DateHelper.showUpdateDialog(activity, "date_series", new BlackPantherActionCallback(activity, 1));
            return false;
        }
        return false;
    }
    public BlackPantherLongClickListener(BlackPantherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
