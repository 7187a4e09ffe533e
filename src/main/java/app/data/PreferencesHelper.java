package app.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dialogs.DialogCallback;

/*
 * The app's own preferences helper over "streambox_sph".
 * new PreferencesHelper(context) gives the stored account, login type, stream format, update dates and settings;
 * new PreferencesHelper(activity, position, callback) also shows the parental-lock PIN dialog and calls
 * callback.onComplete() once the right PIN is entered.
 */
public class PreferencesHelper {
    public static final String PREFS_NAME = "streambox_sph";
    // The PIN a locked category or channel asks for; "0000" until the user sets another one.
    public static final String KEY_PIN = "parental_pin";
    public static final String DEFAULT_PIN = "0000";

    // Keys of the 21 account fields saveAccount stores, in its parameter order.
    public static final String[] ACCOUNT_KEYS = {"username", "password", "message", "auth", "status", "exp_date",
            "is_trial", "active_cons", "created_at", "max_connections", "xui", "version", "revision", "url",
            "port", "https_port", "server_protocol", "rtmp_port", "timestamp_now", "time_now", "timezone"};

    public final Context context;
    public final SharedPreferences preferences;
    // The editor callers write their own keys with (first_open, islogged, time_format, ...).
    public final SharedPreferences.Editor editor;
    // The PIN dialog, when this helper was made for the parental lock.
    public AlertDialog dialog;
    public int position;
    public DialogCallback callback;

    public PreferencesHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /* Parental lock: asks the PIN; the right one calls callback.onComplete(), a wrong one keeps the dialog with an error. */
    public PreferencesHelper(Activity activity, int position, DialogCallback callback) {
        this(activity);
        this.position = position;
        this.callback = callback;
        if (activity.isFinishing()) {
            return;
        }
        EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setHint("PIN");
        dialog = new AlertDialog.Builder(activity)
                .setTitle("Parental control")
                .setMessage("Enter the PIN to open this content")
                .setView(input)
                .setPositiveButton("OK", null)
                .setNegativeButton("Cancel", (d, w) -> d.dismiss())
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (checkPin(input.getText().toString())) {
                dialog.dismiss();
                if (this.callback != null) {
                    this.callback.onComplete();
                }
            } else {
                input.setText("");
                input.setError("Wrong PIN");
                Toast.makeText(activity, "Wrong PIN", Toast.LENGTH_SHORT).show();
            }
        }));
        dialog.show();
    }

    public boolean checkPin(String pin) {
        return pin != null && pin.equals(getPin());
    }

    public String getPin() {
        return preferences.getString(KEY_PIN, DEFAULT_PIN);
    }

    public void setPin(String pin) {
        editor.putString(KEY_PIN, pin);
        editor.apply();
    }

    /* A stored string, "" when missing (used for the date_tv / date_movies / date_series marks). */
    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    /* Marks key with the time of a successful update. */
    public void markUpdated(String key) {
        editor.putString(key, new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
        editor.apply();
    }

    /* Clears the update mark of key after a failed update. */
    public void clearUpdated(String key) {
        editor.remove(key);
        editor.apply();
    }

    /* Whether an account is signed in ("islogged", set by the sign-in and re-login callbacks): logging out
     * then deletes the account and its cached catalogue. */
    public boolean isLogged() {
        return preferences.getBoolean("islogged", false);
    }

    /* Logout reset: drops the account fields, the current account and the login flags. */
    public void resetLogin() {
        for (String key : ACCOUNT_KEYS) {
            editor.remove(key);
        }
        editor.remove("current_account");
        editor.remove("date_tv");
        editor.remove("date_movies");
        editor.remove("date_series");
        editor.putString("login_type", "none");
        editor.putBoolean("islogged", false);
        editor.putBoolean("autologin", false);
        editor.apply();
    }

    /* The current account's name (the users table row it belongs to). */
    public void setCurrentAccount(String name) {
        editor.putString("current_account", name);
        editor.apply();
    }

    public String getCurrentAccount() {
        return getString("current_account");
    }

    /* Stream output format: 0 default, 1 ts, 2 m3u8 (from allowed_output_formats). */
    public void setStreamFormat(int format) {
        editor.putInt("stream_format", format);
        editor.apply();
    }

    public int getStreamFormat() {
        return preferences.getInt("stream_format", 0);
    }

    /* Login type: one_ui, stream, playlist, single_stream, videos or none. Any but an Xtream one (one_ui, stream)
     * leaves no signed-in Xtream account: GetActivity then keeps the account, and no Xtream expiry is shown. */
    public void setLoginType(String type) {
        editor.putString("login_type", type);
        if (!type.equals("one_ui") && !type.equals("stream")) {
            editor.putBoolean("islogged", false).remove("exp_date");
        }
        editor.apply();
    }

    public String getLoginType() {
        return preferences.getString("login_type", "none");
    }

    /* Saves the Xtream account reply (user_info and server_info fields). */
    public void saveAccount(String username, String password, String message, int auth, String status, String expDate,
                   String isTrial, String activeCons, String createdAt, String maxConnections, boolean xui,
                   String version, int revision, String url, String port, String httpsPort, String serverProtocol,
                   String rtmpPort, int timestampNow, String timeNow, String timezone) {
        editor.putString("username", username);
        editor.putString("password", password);
        editor.putString("message", message);
        editor.putInt("auth", auth);
        editor.putString("status", status);
        editor.putString("exp_date", expDate);
        editor.putString("is_trial", isTrial);
        editor.putString("active_cons", activeCons);
        editor.putString("created_at", createdAt);
        editor.putString("max_connections", maxConnections);
        editor.putBoolean("xui", xui);
        editor.putString("version", version);
        editor.putInt("revision", revision);
        editor.putString("url", url);
        editor.putString("port", port);
        editor.putString("https_port", httpsPort);
        editor.putString("server_protocol", serverProtocol);
        editor.putString("rtmp_port", rtmpPort);
        editor.putInt("timestamp_now", timestampNow);
        editor.putString("time_now", timeNow);
        editor.putString("timezone", timezone);
        editor.apply();
    }

    /* Server base URL ending in "/", e.g. "http://host:8080/". */
    public String getServerUrl() {
        String url = getString("url");
        if (url.isEmpty()) {
            return "";
        }
        if (!url.contains("://")) {
            String protocol = getString("server_protocol");
            String port = "https".equals(protocol) ? getString("https_port") : getString("port");
            url = (protocol.isEmpty() ? "http" : protocol) + "://" + url + (port.isEmpty() ? "" : ":" + port);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public String getUserName() {
        return getString("username");
    }

    public String getPassword() {
        return getString("password");
    }

    /* Pattern for programme times: "time_format" false = 24 h (default), true = 12 h. */
    public String getTimeFormat() {
        return preferences.getBoolean("time_format", false) ? "hh:mm a" : "HH:mm";
    }

    /* Home theme for Xtream logins (see ViewUtils.openMainScreen). */
    public String getTheme() {
        return preferences.getString("ui_theme", "one_ui");
    }
}
