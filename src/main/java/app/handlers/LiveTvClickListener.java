/*
 * Routes a click on the live TV screen to one of three actions, chosen once by the constructor's
 * mode and using no part of the clicked View.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.SearchActivity;

import app.dialog.OptionsDialog;

/**
 * Mode 0 closes the screen. Mode 1 opens the options popup with LiveTvActivityCallbacks in mode 3. Any
 * other mode opens search.
 */
public final class LiveTvClickListener implements View.OnClickListener {
    public final LiveTvActivity activity;
    public final int mode;

    public LiveTvClickListener(LiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LiveTvActivity liveTvActivity = this.activity;
        switch (this.mode) {
            case 0:
                int state = LiveTvActivity.STATE;
                liveTvActivity.finish();
                return;
            case 1:
                state = LiveTvActivity.STATE;
                // The dialog is built with type 1 and not stored; anything it reports reaches the
                // activity only through the callbacks object.
                new OptionsDialog(liveTvActivity, 1, new LiveTvActivityCallbacks(liveTvActivity, 3));
                return;
            default:
                state = LiveTvActivity.STATE;
                Intent intent = new Intent(liveTvActivity, SearchActivity.class);
                // The search screen gets the extra "page" set to "Live". Because finish is not
                // called, the live TV screen stays on the back stack beneath it.
                String key = "page";
                intent.putExtra(key, "Live");
                liveTvActivity.startActivity(intent);
        }
    }
}
