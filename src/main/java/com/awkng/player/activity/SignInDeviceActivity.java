/*
 * Shows this device's id and, when the sign-in button is pressed, asks a device sign-in server for
 * the account registered to that id. The id comes from ANDROID_ID, or from one generated once and
 * saved in preferences. The server base URL is the preference under KEY_DEVICE_SERVER, or the
 * bundled string resource when that is empty. DeviceLoginTask fills a new UserAccount and hands it
 * to LoginResultCallback kind 1, and onCreate prepares the non-cancelable progress dialog for that
 * flow.
 */
package com.awkng.player.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.awkng.player.R;

import java.util.Locale;
import java.util.UUID;

import app.asynctask.DeviceLoginTask;
import app.base.BaseActivityHolder;
import app.dialogs.ErrorDialogHelper;
import app.handlers.DeviceClickListener;
import app.handlers.LoginResultCallback;
import app.model.UserAccount;
import app.utils.ViewUtils;
import app.data.PreferencesHelper;

/* Device-code sign-in (shows the device id to register on the panel). */
public class SignInDeviceActivity extends BaseActivityHolder {
    // streambox_sph key of the device sign-in server (base URL serving device.php).
    public static final String KEY_DEVICE_SERVER = "device_server";

    public String deviceId;
    public PreferencesHelper prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_device);
        prefs = new PreferencesHelper(this);
        // Must run after prefs is assigned, because readDeviceId falls back to the preferences.
        deviceId = readDeviceId();

        TextView idView = findViewById(R.id.tv_device_id);
        idView.setText(deviceId);
        idView.setOnClickListener(new DeviceClickListener(this, 0));
        findViewById(R.id.btn_device_back).setOnClickListener(new DeviceClickListener(this, 1));
        findViewById(R.id.btn_device_sign_in).setOnClickListener(v -> signIn());

        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.sign_in_progress));
        progress.setCancelable(false);
        progressDialog = progress;
    }

    /* ANDROID_ID, else an id made once and kept in streambox_sph. */
    String readDeviceId() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            id = prefs.getString("device_id");
            if (id.isEmpty()) {
                // A random UUID has 32 hex digits once its hyphens are removed; the first 16 are
                // kept in lower case and saved so the same id is shown after restarts.
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toLowerCase(Locale.ROOT);
                prefs.editor.putString("device_id", id);
                prefs.editor.apply();
            }
        }
        return id;
    }

    /* Asks the device server for the account registered to this device; LoginResultCallback kind 1 stores it. */
    void signIn() {
        // Without a network connection only the error dialog appears and no request is sent.
        if (!ViewUtils.isNetworkConnected(this)) {
            ErrorDialogHelper.show(this, getString(R.string.error_no_network), 0);
            return;
        }
        String server = prefs.getString(KEY_DEVICE_SERVER);
        if (server.isEmpty()) {
            server = getString(R.string.device_server_url);
        }
        // The same empty account object goes to both the task and the callback, so the callback
        // sees what the task fills in.
        UserAccount account = new UserAccount();
        new DeviceLoginTask(new LoginResultCallback(this, account, 1), server, deviceId, account).execute(new String[0]);
    }
}
