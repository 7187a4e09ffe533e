/*
 * Receives login and playlist results for three screens, saves the account settings on success and
 * moves to the next screen. The mode picks the class the target is cast to and the branch that
 * runs. The payload is a UserAccount for stream logins and an account id String for playlists.
 * onStart shows the screen's progress dialog. Each result method dismisses that dialog and ignores
 * the result if the screen is finishing; otherwise it saves settings and opens the next screen, or
 * reports the failure.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.awkng.player.activity.GetActivity;
import com.awkng.player.activity.SignInDeviceActivity;
import com.awkng.player.activity.UsersListActivity;
import com.awkng.player.activity.ui.PlaylistActivity;
import app.data.PreferencesHelper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import app.base.BaseActivityHolder;
import app.constants.AppConstants;
import com.google.gson.JsonIOException;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import login.LoginCallback;
import login.PlaylistCallback;
import app.model.UserAccount;
import app.dialogs.ErrorDialogHelper;
import app.utils.ViewUtils;

public final class LoginResultCallback implements PlaylistCallback, LoginCallback {
    public final BaseActivityHolder target;
    /**
     * 0 expects a GetActivity target, 1 a SignInDeviceActivity, and anything else a
     * UsersListActivity; a mismatch fails with ClassCastException at the casts below.
     */
    public final int mode;
    /**
     * Cast to UserAccount by onLoginResult and to String by onPlaylistResult, so the creator must
     * pass the type the called method expects.
     */
    public final Object payload;

    public LoginResultCallback(BaseActivityHolder target, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0:
                GetActivity getActivity = (GetActivity) this.target;
                getActivity.progressDialog.show();
                // When prefs.isLogged() holds, the cached live, movie and series lists, their category
                // lists and their sizes are cleared before the new login. This keeps earlier
                // cached lists from surviving into it.
                if (getActivity.prefs.isLogged()) {
                    // In SharedPreferences, putString with a null value removes the key, so later
                    // reads of these JSON entries fall back to their defaults.
                    SharedPreferences.Editor editor = getActivity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
                    editor.putInt("live_size_all", 0);
                    editor.putString("json_live", null);
                    editor.putString("json_live_cat", null);
                    editor.putInt("movie_size_all", 0);
                    editor.putString("json_movie", null);
                    editor.putString("json_movie_cat", null);
                    editor.putInt("series_size_all", 0);
                    editor.putString("json_series", null);
                    editor.putString("json_series_cat", null);
                    // apply updates the in-memory values at once and writes to disk in the
                    // background, so the cleared cache is already visible to deleteCurrentUser,
                    // resetLogin and what follows.
                    editor.apply();
                    getActivity.dataStore.deleteCurrentUser();
                    getActivity.prefs.resetLogin();
                }
                break;
            case 1:
                ((SignInDeviceActivity) this.target).progressDialog.show();
                break;
            case 2:
                ((UsersListActivity) this.target).progressDialog.show();
                break;
            // Any mode above 1 shows the users list's dialog, the same as case 2.
            default:
                ((UsersListActivity) this.target).progressDialog.show();
        }

    }

    @Override
    public void onLoginResult(String status, String username, String password, String message, int auth, String userStatus, String expDate, String isTrial, String activeCons, String createdAt, String maxConnections, String allowedFormats, boolean xui, String version, int revision, String url, String port, String httpsPort, String serverProtocol, String rtmpPort, int timestampNow, String timeNow, String timezone) {
        // Stays "stream" unless mode 1 sees an xui server, which switches it to "one_ui".
        String loginType = "stream";
        BaseActivityHolder holder = this.target;
        Object data = this.payload;
        // Only mode 1 has its own branch; every other mode, 0 included, takes the users-list path.
        switch (this.mode) {
            case 1:
                UserAccount account = (UserAccount) data;
                SignInDeviceActivity signInActivity = (SignInDeviceActivity) holder;
                // The dialog is dismissed before the isFinishing check, so it is closed even when
                // the result is then ignored.
                signInActivity.progressDialog.dismiss();
                if (!signInActivity.isFinishing()) {
                    // Only the exact string "1" counts as success; anything else shows the failure
                    // toast, and the screen stays open.
                    if (status.equals("1")) {
                        try {
                            signInActivity.prefs.saveAccount(username, password, message, auth, userStatus, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                            PreferencesHelper settings = signInActivity.prefs;
                            // equals is called on serverType, so it must not be null.
                            if (account.serverType.equals("xui")) {
                                int typeId = AppConstants.LOGIN_TYPE;
                                loginType = "one_ui";
                            } else {
                                int typeId = AppConstants.LOGIN_TYPE;
                            }
                            settings.setLoginType(loginType);
                            // Format mapping: an empty allowedFormats gives 0, one containing
                            // "m3u8" gives 2, and anything else gives 1. Example: "ts,m3u8" gives
                            // 2, "ts" gives 1, "" gives 0.
                            if (!allowedFormats.isEmpty()) {
                                signInActivity.prefs.setStreamFormat(!allowedFormats.contains("m3u8") ? 1 : 2);
                            } else {
                                signInActivity.prefs.setStreamFormat(0);
                            }
                            signInActivity.prefs.setCurrentAccount(account.accountId);
                            // These flags are written only after saveAccount, the login type, the
                            // format and the account id have been stored; an exception in any
                            // earlier step skips them.
                            SharedPreferences.Editor firstOpenEditor = signInActivity.prefs.editor;
                            firstOpenEditor.putBoolean("first_open", false);
                            firstOpenEditor.apply();
                            SharedPreferences.Editor loggedEditor = signInActivity.prefs.editor;
                            loggedEditor.putBoolean("islogged", true);
                            loggedEditor.apply();
                            SharedPreferences.Editor autoLoginEditor = signInActivity.prefs.editor;
                            autoLoginEditor.putBoolean("autologin", true);
                            autoLoginEditor.apply();
                            Toast.makeText(signInActivity, "Login successfully.", 0).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reached on every success status, whether or not the saves above threw.
                        ViewUtils.openMainScreen(signInActivity);
                    } else {
                        Toast.makeText(signInActivity, signInActivity.getString(2131886214), 0).show();
                    }
                }
                break;
            default:
                // Mirrors mode 1 for the users list, except that saveAccount sits inside each
                // server-type branch and failure is reported through ErrorDialogHelper instead of
                // a toast.
                UserAccount user = (UserAccount) data;
                UsersListActivity usersActivity = (UsersListActivity) holder;
                usersActivity.progressDialog.dismiss();
                if (!usersActivity.isFinishing()) {
                    if (status.equals("1")) {
                        try {
                            // Wrapping the comparison in Boolean.TRUE.equals leaves its result
                            // unchanged; a null serverType would still throw here.
                            if (Boolean.TRUE.equals(user.serverType.equals("xui"))) {
                                usersActivity.prefs.saveAccount(username, password, message, auth, userStatus, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                                PreferencesHelper settings = usersActivity.prefs;
                                int typeId = AppConstants.LOGIN_TYPE;
                                settings.setLoginType("one_ui");
                            } else {
                                usersActivity.prefs.saveAccount(username, password, message, auth, userStatus, expDate, isTrial, activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
                                PreferencesHelper settings = usersActivity.prefs;
                                int typeId = AppConstants.LOGIN_TYPE;
                                settings.setLoginType("stream");
                            }

                            // Same mapping as mode 1: an empty list gives 0, "m3u8" present gives
                            // 2, otherwise 1.
                            if (!allowedFormats.isEmpty()) {
                                if (allowedFormats.contains("m3u8")) {
                                    usersActivity.prefs.setStreamFormat(2);
                                } else {
                                    usersActivity.prefs.setStreamFormat(1);
                                }
                            } else {
                                usersActivity.prefs.setStreamFormat(0);
                            }

                            usersActivity.prefs.setCurrentAccount(user.accountId);
                            SharedPreferences.Editor firstOpenEditor = usersActivity.prefs.editor;
                            firstOpenEditor.putBoolean("first_open", false);
                            firstOpenEditor.apply();
                            SharedPreferences.Editor loggedEditor = usersActivity.prefs.editor;
                            loggedEditor.putBoolean("islogged", true);
                            loggedEditor.apply();
                            SharedPreferences.Editor autoLoginEditor = usersActivity.prefs.editor;
                            autoLoginEditor.putBoolean("autologin", true);
                            autoLoginEditor.apply();
                            Toast.makeText(usersActivity, "Login successfully.", 0).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ViewUtils.openMainScreen(usersActivity);
                    } else {
                        ErrorDialogHelper.show(usersActivity, usersActivity.getString(2131886221), 0);
                    }
                }
        }

    }

    @Override
    public void onPlaylistResult(String status, String message, ArrayList list) {
        Object data = this.payload;
        BaseActivityHolder holder = this.target;
        // Mode 0 handles a GetActivity; every other mode handles the users list.
        switch (this.mode) {
            case 0:
                GetActivity getActivity = (GetActivity) holder;
                getActivity.progressDialog.dismiss();
                if (!getActivity.isFinishing()) {
                    if (status.equals("1")) {
                        // A successful but empty list shows a toast and saves nothing; the screen
                        // stays open.
                        if (list.isEmpty()) {
                            Toast.makeText(getActivity, getActivity.getString(2131886215), 0).show();
                        } else {
                            SharedPreferences.Editor editor = getActivity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
                            GsonBuilder builder = new GsonBuilder();
                            builder.disableHtmlEscaping();
                            Gson converter = builder.create();
                            // The list's raw runtime class is the declared type, so Gson
                            // serializes each element by that element's own runtime class.
                            Class type = list.getClass();
                            StringWriter writer = new StringWriter();
                            try {
                                // Writing into a StringWriter; any IOException is rethrown as
                                // Gson's unchecked JsonIOException, as Gson's own Appendable
                                // overload does.
                                converter.toJson(list, type, converter.newJsonWriter(writer));
                            } catch (IOException e) {
                                throw new JsonIOException(e);
                            }
                            // The whole list is stored as one JSON string under json_playlist,
                            // replacing any earlier value.
                            editor.putString("json_playlist", writer.toString());
                            editor.apply();
                            Toast.makeText(getActivity, "Login successfully.", 0).show();
                            PreferencesHelper settings = getActivity.prefs;
                            int typeId = AppConstants.LOGIN_TYPE;
                            settings.setLoginType("playlist");
                            // The payload must be a String here, or the cast throws.
                            getActivity.prefs.setCurrentAccount((String) data);
                            Intent intent = new Intent(getActivity, PlaylistActivity.class);
                            // Together with finish()
                            // below, the playlist screen replaces this one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            getActivity.startActivity(intent);
                            getActivity.finish();
                        }
                    } else {
                        // On failure the server's message is shown as given, and the screen stays
                        // open.
                        ErrorDialogHelper.show(getActivity, message, 0);
                    }
                }
                break;
            default:
                // Mirrors mode 0 for the users list, with the same empty-list toast, JSON storage
                // and clear-top handoff to PlaylistActivity.
                UsersListActivity usersActivity = (UsersListActivity) holder;
                usersActivity.progressDialog.dismiss();
                if (!usersActivity.isFinishing()) {
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            Toast.makeText(usersActivity, usersActivity.getString(2131886215), 0).show();
                        } else {
                            SharedPreferences.Editor editor = usersActivity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
                            GsonBuilder builder = new GsonBuilder();
                            builder.disableHtmlEscaping();
                            Gson converter = builder.create();
                            Class type = list.getClass();
                            StringWriter writer = new StringWriter();
                            try {
                                converter.toJson(list, type, converter.newJsonWriter(writer));
                            } catch (IOException e) {
                                throw new JsonIOException(e);
                            }
                            editor.putString("json_playlist", writer.toString());
                            editor.apply();
                            Toast.makeText(usersActivity, "Login successfully.", 0).show();
                            PreferencesHelper settings = usersActivity.prefs;
                            int typeId = AppConstants.LOGIN_TYPE;
                            settings.setLoginType("playlist");
                            usersActivity.prefs.setCurrentAccount((String) data);
                            Intent intent = new Intent(usersActivity, PlaylistActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            usersActivity.startActivity(intent);
                            usersActivity.finish();
                        }
                    } else {
                        ErrorDialogHelper.show(usersActivity, message, 0);
                    }
                }
        }

    }
}
