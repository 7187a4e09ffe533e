/*
 * Depending on kind, opens the live TV, movie or multiple-screen playlist screen from a
 * PlaylistActivity, or shows the DateHelper dialog for any other kind. The activity stays on the
 * back stack because it is not finished and no intent flags are set.
 */
package app.player.callbacks;

import android.content.Intent;

import com.awkng.player.activity.MultipleScreenActivity;
import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.ui.PlaylistActivity;

import app.player.util.DateHelper;

public final class PlaylistNavigationTask implements Runnable {
    public final PlaylistActivity activity_;
    // Selects the screen to open, or the dialog for any value above 2.
    public final int kind;

    public final void run() {
        PlaylistActivity activity_ = this.activity_;
        // 0 opens PlaylistLiveTvActivity, 1 opens PlaylistMovieActivity and 2 opens
        // MultipleScreenActivity. Any other value, including negatives, falls through to the
        // dialog.
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity_, PlaylistLiveTvActivity.class);
                activity_.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(activity_, PlaylistMovieActivity.class);
                activity_.startActivity(intent);
                return;
            }
            case 2: {
                Intent intent = new Intent(activity_, MultipleScreenActivity.class);
                activity_.startActivity(intent);
                return;
            }
        }
        // Only the dialog path checks isFinishing; the three screen launches run regardless.
        if (!activity_.isFinishing()) {
            DateHelper.showDialog(activity_);
        }
    }
    public PlaylistNavigationTask(PlaylistActivity activity_, int kind) {
        this.kind = kind;
        this.activity_ = activity_;
    }
}
