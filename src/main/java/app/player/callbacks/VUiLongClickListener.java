/*
 * Handles a long press on a VUIActivity's date views. When the stored date for the chosen content
 * is non-empty, it shows DateHelper's update dialog with a VUiActionCallback that starts the
 * matching update. Kinds 1, 7 and 0 passed to VUiActionCallback lead to live TV, movies and
 * series.
 */
package app.player.callbacks;

import android.view.View;

import com.awkng.player.activity.ui.VUIActivity;
import app.data.PreferencesHelper;

import app.player.util.DateHelper;

public final class VUiLongClickListener implements View.OnLongClickListener {
    public final VUIActivity activity;
    // 0 is the live TV date, 1 the movies date, any other value the series date.
    public final int kind;

    @Override
    public final boolean onLongClick(View view) {
        VUIActivity activity = this.activity;
        // Each branch returns false, so the long press is never marked as consumed.
        switch (kind) {
            case 0: {
                PreferencesHelper store = activity.prefs;
                if (!store.getString("date_tv").isEmpty()) {
                    DateHelper.showUpdateDialog(activity, "date_tv", new VUiActionCallback(activity, 1));
                    return false;
                }
                return false;
            }
            case 1: {
                PreferencesHelper store2 = activity.prefs;
                if (!store2.getString("date_movies").isEmpty()) {
                    // Kind 7 has no case in VUiActionCallback.onAction and so reaches its default,
                    // updateMovies.
                    DateHelper.showUpdateDialog(activity, "date_movies", new VUiActionCallback(activity, 7));
                    return false;
                }
                return false;
            }
        }
        PreferencesHelper store3 = activity.prefs;
        // Any kind other than 0 or 1 checks the series date, and an empty date shows no dialog.
        if (!store3.getString("date_series").isEmpty()) {
            DateHelper.showUpdateDialog(activity, "date_series", new VUiActionCallback(activity, 0));
            return false;
        }
        return false;
    }
    public VUiLongClickListener(VUIActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
