/*
 * Routes list, category, reload and open events from PlaylistLiveTvActivity's adapters and dialogs
 * back into that activity, and the mode fixed at construction decides how item clicks are handled.
 * In mode 0 clicks go straight to the activity's click handler, and any other mode posts a
 * PositionRunnable so the position is handled after the current callback returns. A reload is
 * deferred the same way through LiveTvTask mode 3. Opening an item copies the activity's items
 * into the shared AppConstants.liveItems list before starting PlayerLiveActivity.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;

import com.awkng.player.activity.PlaylistLiveTvActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;

import app.adapter.OnListActionListener;
import app.adapter.OnLiveClickListener;
import app.constants.AppConstants;
import app.interfaces.OpenItemListener;
import app.interfaces.ReloadListener;
import app.listener.CategorySelectListener;
import app.runnable.PositionRunnable;

/**
 * Callbacks of PlaylistLiveTvActivity.
 */
public final class LiveTvCallbacks implements OnLiveClickListener, CategorySelectListener, OnListActionListener, OpenItemListener, ReloadListener {

    public final PlaylistLiveTvActivity activity;
    public final int mode;

    /**
     * @param mode 0 = item clicks go to the activity's click handler,
     *             otherwise the clicked position is posted to the activity
     */
    public LiveTvCallbacks(PlaylistLiveTvActivity activity, int mode) {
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
                // A zero delay still queues the runnable on the current thread's looper, so it
                // runs only after this click callback has returned.
                new Handler().postDelayed(new PositionRunnable(activity, pos, 4), 0L);
                break;
        }
    }

    @Override
    public void onRefresh() {
        activity.refreshData();
    }

    @Override
    public void onReload() {
        // LiveTvTask mode 3 calls selectCategory with the activity's current selectedPosition once
        // this callback has finished.
        new Handler().postDelayed(new LiveTvTask(activity, 3), 0L);
    }

    @Override
    public void onOpen(int pos) {
        PlaylistLiveTvActivity a = activity;
        Intent intent = new Intent(a, PlayerLiveActivity.class);
        // PlayerLiveActivity is started without extras, so the position and the list must both be
        // in AppConstants before startActivity; the old list contents are replaced, not appended
        // to.
        AppConstants.selectedPosition = pos;
        if (!AppConstants.liveItems.isEmpty()) {
            AppConstants.liveItems.clear();
        }
        AppConstants.liveItems.addAll(a.items);
        a.startActivity(intent);
    }
}
