/*
 * Handles the three PlaylistMovieActivity buttons, chosen by mode: finishing the screen, building
 * an OptionsDialog, or starting SearchActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.SearchActivity;

import app.dialog.OptionsDialog;

/**
 * OnClickListener for PlaylistMovieActivity.
 */
public final class MovieClickListener implements View.OnClickListener {

    public final PlaylistMovieActivity activity;
    public final int mode;

    /**
     * @param mode 0 = back button (finish)
     *             1 = options dialog
     *             2 = search button
     */
    public MovieClickListener(PlaylistMovieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        PlaylistMovieActivity a = activity;
        switch (mode) {
            case 0:
                a.finish();
                break;
            case 1:
                // The dialog gets a MovieCallbacks in mode 3, so its item clicks post the position
                // through PositionRunnable instead of going to the click handler.
                new OptionsDialog(a, 2,
                        new MovieCallbacks(a, 3));
                break;
            default:
                Intent intent = new Intent(a, SearchActivity.class);
                // SearchActivity receives MoviePlaylist under the page key; SeriesClickListener
                // sends Series under the same key.
                intent.putExtra("page", "MoviePlaylist");
                a.startActivity(intent);
                break;
        }
    }
}
