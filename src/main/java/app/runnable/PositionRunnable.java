/*
 * Runs a category selection on one of two playlist screens picked by kind: 4 casts activity to the
 * live TV screen, and any other value casts it to the movie screen. selectCategory runs only when
 * position differs from that screen's selectedPosition, so clicking the selected category again
 * does nothing.
 */
package app.runnable;

import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;

/* Posted by the playlist screens' category clicks: selects the clicked category unless it is already
 * selected. kind 4 = PlaylistLiveTvActivity, 5 (any other) = PlaylistMovieActivity. */
public final class PositionRunnable implements Runnable {
    public final Object activity;
    public final int position;
    public final int kind;

    public PositionRunnable(Object activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                // A kind that does not match the activity's real class fails here with a
                // ClassCastException.
                PlaylistLiveTvActivity a = (PlaylistLiveTvActivity) activity;
                if (a.selectedPosition != position) {
                    a.selectCategory(position);
                }
                return;
            }
            default: {
                // Every kind other than 4 lands here, so the activity must be a
                // PlaylistMovieActivity.
                PlaylistMovieActivity a = (PlaylistMovieActivity) activity;
                if (a.selectedPosition != position) {
                    a.selectCategory(position);
                }
            }
        }
    }
}
