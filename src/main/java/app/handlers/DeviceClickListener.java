package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.SignInDeviceActivity;

/**
 * OnClickListener for SignInDeviceActivity.
 */
public final class DeviceClickListener implements View.OnClickListener {

    public final SignInDeviceActivity activity;
    public final int mode;

    /**
     * @param mode 0 = copy device ID,
     *             1 = open player selection
     */
    public DeviceClickListener(SignInDeviceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        SignInDeviceActivity a = activity;
        switch (mode) {
            case 0: {
                ClipboardManager cm =
                        (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard entry is labelled "Device ID" and holds a.deviceId as plain text.
                ClipData data = ClipData.newPlainText("Device ID", a.deviceId);
                cm.setPrimaryClip(data);
                Toast.makeText(a, "Device ID copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                Intent intent = new Intent(a, SelectPlayerActivity.class);
                // With CLEAR_TOP an existing SelectPlayerActivity
                // in the task comes forward with the activities above it closed. Finishing this
                // screen keeps it off the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                a.startActivity(intent);
                a.finish();
                break;
            }
        }
    }
}
