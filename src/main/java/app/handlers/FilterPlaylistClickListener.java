/*
 * Click listener for the filtered-playlist screen that ignores the clicked View: mode 0 closes the
 * screen, and any other mode opens an OptionsDialog with a mode-1 FilterPlaylistCallbacks, whose
 * onComplete reloads the list and whose onReload reloads the current filter.
 */
package app.handlers;

import android.view.View;

import com.awkng.player.activity.FilterPlaylistActivity;

import app.dialog.OptionsDialog;

public final class FilterPlaylistClickListener implements View.OnClickListener {
    public final FilterPlaylistActivity activity;
    public final int mode;

    public FilterPlaylistClickListener(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FilterPlaylistActivity filterActivity = this.activity;
        switch (this.mode) {
            case 0:
                int state = FilterPlaylistActivity.STATE;
                filterActivity.finish();
                return;
            default:
                state = FilterPlaylistActivity.STATE;
                // The dialog is built and not stored here; the activity hears from it only through
                // the callbacks object.
                new OptionsDialog(filterActivity, 1, new FilterPlaylistCallbacks(filterActivity, 1));
        }
    }
}
