/*
 * Click handler for LocalStorageActivity, with the branch chosen by mode. Mode 0 opens the system
 * video picker only when checkPermission(2) returns Boolean.TRUE; the picked item comes back to
 * the activity's onActivityResult under request code 12. Any other mode sets "login_type" to
 * "none", opens SelectPlayerActivity and finishes this screen.
 */
package app.player.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;

import app.constants.AppConstants;
import app.data.PreferencesHelper;

public final class LocalStorageClickListener implements View.OnClickListener {
    public final int mode;
    public final LocalStorageActivity activity;

    public LocalStorageClickListener(LocalStorageActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    public final void onClick(View view) {
        LocalStorageActivity localStorageActivity = this.activity;
        switch ( mode) {
            case 0:
                // Boolean.TRUE.equals also accepts a null result, which counts as not granted, and
                // then the click does nothing.
                if (Boolean.TRUE.equals(localStorageActivity.checkPermission(2))) {
                    // ACTION_PICK on the external video collection lets the user choose one video
                    // from MediaStore.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    localStorageActivity.startActivityForResult(intent, 12);
                    return;
                }
                return;
            default:
                new PreferencesHelper(localStorageActivity);
                // Edits the "streambox_sph" preferences file directly. apply() makes the new value
                // visible to later reads at once and writes it to disk in the background.
                SharedPreferences.Editor edit = localStorageActivity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit();
                int i = AppConstants.POSITION_NO_OVERLAY;
                edit.putString("login_type", "none");
                edit.apply();
                Intent intent = new Intent(localStorageActivity, SelectPlayerActivity.class);
                // CLEAR_TOP reuses an existing SelectPlayerActivity in the task and removes the
                // activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                localStorageActivity.startActivity(intent);
                localStorageActivity.finish();
                return;
        }

    }
}
