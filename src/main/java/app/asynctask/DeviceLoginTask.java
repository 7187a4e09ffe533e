package app.asynctask;

import org.json.JSONObject;

import app.model.UserAccount;
import app.network.ApiHelper;
import app.network.HttpHelper;
import login.LoginCallback;

/* Device sign-in (SignInDeviceActivity): GETs <server>/device.php?device_id=… off the main thread. A registered
 * device's reply names the account (filled into the given UserAccount, the LoginResultCallback payload) and carries
 * the same user_info/server_info as a login, which LoginTask reports through the callback ("1" when auth is 1). */
public class DeviceLoginTask extends LoginTask {
    public final String deviceId;
    public final UserAccount account;

    public DeviceLoginTask(LoginCallback callback, String server, String deviceId, UserAccount account) {
        super(callback, server, null);
        this.deviceId = deviceId;
        this.account = account;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        String base = url.trim().endsWith("/") ? url.trim() : url.trim() + "/";
        try {
            JSONObject reply = new JSONObject(HttpHelper.request(base + "device.php?device_id=" + ApiHelper.encode(deviceId), null));
            JSONObject a = reply.optJSONObject("account");
            if (a != null) {
                account.name = a.optString("name");
                account.accountId = account.name;
                account.username = a.optString("username");
                account.password = a.optString("password");
                account.url = a.optString("url");
                account.serverType = a.optString("server_type", "stream");
            }
            return reply;
        } catch (Exception e) {
            return null;
        }
    }
}
