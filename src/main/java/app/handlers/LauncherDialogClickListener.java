/*
 * Dialog button listener for the launcher that ignores which button was pressed: mode 0 calls
 * retry on the launcher activity, and every other mode finishes it.
 */
package app.handlers;

import android.content.DialogInterface;

import com.awkng.player.activity.LauncherActivity;

public final class LauncherDialogClickListener implements DialogInterface.OnClickListener {
    public final LauncherActivity activity;
    public final int mode;

    public LauncherDialogClickListener(LauncherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LauncherActivity launcherActivity = this.activity;
        switch (this.mode) {
            case 0:
                int state = LauncherActivity.STATE;
                launcherActivity.retry();
                return;
            default:
                state = LauncherActivity.STATE;
                launcherActivity.finish();
        }
    }
}
