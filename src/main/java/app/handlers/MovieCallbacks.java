/*
 * Connects PlaylistMovieActivity's adapter, category, dialog and reload events back to the
 * activity, and the mode fixed at construction picks how item clicks are handled. In mode 0 clicks
 * go to the activity's click handler; any other mode posts a PositionRunnable so the position is
 * handled after the current callback returns. Opening a position starts PlayerSingleURLActivity
 * straight away and passes that movie's name and stream id.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;

import com.awkng.player.activity.PlaylistMovieActivity;
import com.awkng.player.activity.player.PlayerSingleURLActivity;

import app.adapter.OnListActionListener;
import app.adapter.OnMovieClickListener;
import app.interfaces.OpenItemListener;
import app.interfaces.ReloadListener;
import app.listener.CategorySelectListener;
import app.model.MovieItem;
import app.runnable.PositionRunnable;

/**
 * Callbacks of PlaylistMovieActivity.
 */
public final class MovieCallbacks implements OnMovieClickListener, CategorySelectListener, OnListActionListener, OpenItemListener, ReloadListener {

    public final PlaylistMovieActivity activity;
    public final int mode;

    /**
     * @param mode 0 = item clicks go to the activity's click handler,
     *             otherwise the clicked position is posted to the activity
     */
    public MovieCallbacks(PlaylistMovieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int pos) {
        switch (mode) {
            case 0:
                activity.clickHandler.handleClick(pos);
                break;
            default:
                // A zero delay still defers the work until this click callback has returned,
                // because the runnable is queued on the current thread's looper.
                new Handler().postDelayed(new PositionRunnable(activity, pos, 5), 0L);
                break;
        }
    }

    @Override
    public void onRefresh() {
        activity.refreshData();
    }

    @Override
    public void onReload() {
        // MovieTask mode 3 reselects activity.selectedCategory once the current callback has finished.
        new Handler().postDelayed(new MovieTask(activity, 3), 0L);
    }

    @Override
    public void onOpen(int pos) {
        PlaylistMovieActivity a = activity;
        Intent intent = new Intent(a, PlayerSingleURLActivity.class);
        // pos must be a valid index into activity.items. The streamId is sent as the channel_url
        // extra, the same key SearchCallbacks uses for playlist logins.
        intent.putExtra("channel_title", ((MovieItem) a.items.get(pos)).name);
        intent.putExtra("channel_url", ((MovieItem) a.items.get(pos)).streamId);
        a.startActivity(intent);
    }
}
