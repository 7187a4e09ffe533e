/*
 * Handles SeriesActivity's back, options and search buttons, selected by mode, in the same layout
 * as MovieClickListener.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.awkng.player.activity.SearchActivity;
import com.awkng.player.activity.SeriesActivity;

import app.dialog.OptionsDialog;

/**
 * OnClickListener for SeriesActivity.
 */
public final class SeriesClickListener implements View.OnClickListener {

    public final SeriesActivity activity;
    public final int mode;

    /**
     * @param mode 0 = back button (finish)
     *             1 = options dialog
     *             2 = search button
     */
    public SeriesClickListener(SeriesActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        SeriesActivity a = activity;
        switch (mode) {
            case 0:
                a.finish();
                break;
            case 1:
                // The options dialog gets SeriesCallbacks mode 2, so its item clicks select a
                // category instead of going to the click handler.
                new OptionsDialog(a, 3,
                        new SeriesCallbacks(a, 2));
                break;
            default:
                Intent intent = new Intent(a, SearchActivity.class);
                // SearchActivity receives Series under the page key.
                intent.putExtra("page", "Series");
                a.startActivity(intent);
                break;
        }
    }
}
