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
        // Only the key-downs of BACK, DPAD center and enter are consumed; other keys
        // (DPAD moves between the buttons) and key-up events pass through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back closes the app; DPAD center / enter confirm
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                launcherActivity.finish();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                // cancelable decides whether confirming retries or closes the launcher.
                if (this.cancelable) {
                    launcherActivity.retry();
                } else {
                    launcherActivity.finish();
                }
            }
            handled = keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
        } else {
            handled = false;
        }

        return handled;
    }
}
