/*
 * A single object handles item clicks, completion and reload for the filtered-playlist screen, and
 * the int given to the constructor picks which branch each method runs. An item click either posts
 * a FilterPlaylistDelayedTask in mode 1, which calls loadFilter for the clicked position, or
 * returns the clicked item's stream_id to the caller and closes the screen. onComplete reloads the
 * list in every mode. onReload posts a FilterPlaylistLoadTask in mode 1, which reloads the filter
 * at the activity's selectedPosition.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.awkng.player.activity.FilterPlaylistActivity;

import dialogs.DialogCallback;
import app.interfaces.ReloadListener;
import app.listener.CategorySelectListener;
import app.adapter.OnLiveClickListener;
import app.model.LiveItem;

public final class FilterPlaylistCallbacks implements CategorySelectListener, OnLiveClickListener, DialogCallback, ReloadListener {
    public final FilterPlaylistActivity activity;
    /**
     * Selects the branch in each callback; the creators shown here pass 0
     * (FilterPlaylistDelayedTask) and 1 (FilterPlaylistClickListener).
     */
    public final int mode;

    public FilterPlaylistCallbacks(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        FilterPlaylistActivity filterActivity = this.activity;
        switch (this.mode) {
            case 2:
                int state = FilterPlaylistActivity.STATE;
                // new Handler() binds to the calling thread's Looper, so the task runs later on
                // that same thread.
                Handler handler = (new Handler());
                FilterPlaylistDelayedTask task = new FilterPlaylistDelayedTask(filterActivity, position, 1);
                // A zero delay still queues the task rather than running it, so loadFilter runs
                // only after this click handler has returned.
                handler.postDelayed(task, 0L);
                break;
            default:
                state = FilterPlaylistActivity.STATE;
                // Any other mode returns the clicked item's stream_id to the caller with RESULT_OK
                // and closes the screen. position must be a valid index into itemList.
                Intent intent = new Intent();
                String key = "stream_id";
                LiveItem item = (LiveItem) filterActivity.items.get(position);
                intent.putExtra(key, item.streamId);
                filterActivity.setResult(Activity.RESULT_OK, intent);
                filterActivity.finish();
        }
    }

    @Override
    public void onComplete() {
        FilterPlaylistActivity filterActivity = this.activity;
        // Both branches call loadData, so the mode does not change what onComplete does.
        switch (this.mode) {
            case 0:
                int state = FilterPlaylistActivity.STATE;
                filterActivity.loadData();
                break;
            default:
                state = FilterPlaylistActivity.STATE;
                filterActivity.loadData();
        }

    }

    @Override
    public void onReload() {
        int state = FilterPlaylistActivity.STATE;
        // FilterPlaylistLoadTask in mode 1 reloads the filter at the activity's current
        // selectedPosition, again deferred through the message queue.
        new Handler().postDelayed(new FilterPlaylistLoadTask(this.activity, 1), 0L);
    }
}
