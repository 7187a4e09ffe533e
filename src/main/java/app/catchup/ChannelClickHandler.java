/*
 * Opens the catch-up EPG screen for a picked channel, passing its stream_id and stream_name as
 * extras.
 */
package app.catchup;

import android.content.Intent;

import app.model.LiveItem;

import com.awkng.player.activity.catchup.CatchUpEpgActivity;
import com.awkng.player.activity.catchup.CatchUpLiveActivity;

import v2.SelectionCallback;

// Catch-up channel list callback: picking a channel opens its catch-up EPG.
public final class ChannelClickHandler extends SelectionCallback {
    public final CatchUpLiveActivity activity;

    public ChannelClickHandler(CatchUpLiveActivity activity) {
        super();
        this.activity = activity;
        // Registers open as the inherited owner's listener, so a pick calls it with an index into
        // activity.channels.
        this.owner.listener = this::open;
    }

    private void open(int index) {
        // Negative indexes are ignored. The channels entries must be LiveItem objects for the cast
        // below.
        if (index < 0) {
            return;
        }
        LiveItem item = (LiveItem) activity.channels.get(index);
        Intent intent = new Intent(activity, CatchUpEpgActivity.class);
        intent.putExtra("stream_id", item.streamId);
        intent.putExtra("stream_name", item.name);
        activity.startActivity(intent);
    }
}
