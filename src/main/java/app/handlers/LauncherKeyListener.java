package app.handlers;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.awkng.player.activity.LauncherActivity;

public final class LauncherKeyListener implements DialogInterface.OnKeyListener {
    public final LauncherActivity activity;
    public final boolean cancelable;

    public LauncherKeyListener(LauncherActivity activity, boolean cancelable) {
        this.activity = activity;
        this.cancelable = cancelable;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int state = LauncherActivity.STATE;
        LauncherActivity launcherActivity = this.activity;
        boolean handled;
        // Every key-down (action 0) is consumed, including keys that trigger nothing here. Key-up
        // events pass through unhandled.
        if (event.getAction() == 0) {
            // Back closes the app; DPAD center / enter confirm
            if (keyCode == 4) {
                launcherActivity.finish();
            } else if (keyCode == 23 || keyCode == 66) {
                // cancelable decides whether confirming retries or closes the launcher.
                if (this.cancelable) {
                    launcherActivity.retry();
                } else {
                    launcherActivity.finish();
                }
            }
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }
}
