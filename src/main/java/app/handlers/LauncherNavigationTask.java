/*
 * Runnable that takes the launcher to its next screen, with the mode picking the destination.
 * Modes 0 to 2 open the single-stream, local-storage or playlist screen and then finish the
 * launcher. Mode 3 hands over to the static LauncherActivity.proceed, and any other mode calls
 * ViewUtils.openMainScreen. Modes 3 and above do not call finish in this class.
 */
package app.handlers;

import android.content.Intent;

import com.awkng.player.activity.LauncherActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;
import com.awkng.player.activity.ui.PlaylistActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;

import app.utils.ViewUtils;

public final class LauncherNavigationTask implements Runnable {
    public final LauncherActivity activity;
    public final int mode;

    public LauncherNavigationTask(LauncherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        LauncherActivity launcherActivity = this.activity;
        switch (this.mode) {
            case 0:
                int state = LauncherActivity.STATE;
                Intent streamIntent = new Intent(launcherActivity, SingleStreamActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP. Finishing the launcher afterwards keeps it
                // off the back stack, so Back from the target screen does not return here.
                streamIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launcherActivity.startActivity(streamIntent);
                launcherActivity.finish();
                return;
            case 1:
                state = LauncherActivity.STATE;
                Intent storageIntent = new Intent(launcherActivity, LocalStorageActivity.class);
                // Same clear-top flag and finish pairing as mode 0.
                storageIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launcherActivity.startActivity(storageIntent);
                launcherActivity.finish();
                return;
            case 2:
                state = LauncherActivity.STATE;
                Intent playlistIntent = new Intent(launcherActivity, PlaylistActivity.class);
                playlistIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launcherActivity.startActivity(playlistIntent);
                launcherActivity.finish();
                return;
            case 3:
                // proceed is static and is given the activity explicitly; unlike modes 0 to 2,
                // nothing here finishes the launcher.
                LauncherActivity.proceed(launcherActivity);
                return;
            default:
                state = LauncherActivity.STATE;
                // No finish() follows here either.
                ViewUtils.openMainScreen(launcherActivity);
        }
    }
}
