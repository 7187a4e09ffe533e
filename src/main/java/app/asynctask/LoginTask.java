/*
 * Runs the sign-in request on a background thread and flattens the reply into one onLoginResult
 * call. onPreExecute signals the start, doInBackground builds the endpoint and parses the reply,
 * and onPostExecute unpacks it with defaults. The callback is called even when the request fails.
 * DeviceLoginTask reuses url and this reporting with its own request.
 */
package app.asynctask;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.HttpHelper;
import login.LoginCallback;

/* Xtream sign-in: POSTs the login body to <portal>/player_api.php off the main thread and reports the
 * user_info/server_info reply through LoginCallback (status "1" when auth is 1). */
public class LoginTask extends AsyncTask<String, Void, JSONObject> {
    public final LoginCallback callback;
    public final String url;
    public final String body;

    public LoginTask(LoginCallback callback, String url, String body) {
        this.callback = callback;
        this.url = url;
        this.body = body;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        String api = url.trim();
        if (!api.contains("player_api.php")) {
            api = (api.endsWith("/") ? api : api + "/") + "player_api.php";
        }
        try {
            return new JSONObject(HttpHelper.request(api, body));
        } catch (Exception e) {
            // A network or JSON failure gives null, which onPostExecute reports as status "0" with
            // empty fields.
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        JSONObject u = reply == null ? new JSONObject() : reply.optJSONObject("user_info");
        JSONObject s = reply == null ? null : reply.optJSONObject("server_info");
        // Missing objects become empty ones, so the opt calls below give their defaults (auth 0,
        // empty strings) instead of failing on null.
        if (u == null) {
            u = new JSONObject();
        }
        if (s == null) {
            s = new JSONObject();
        }
        int auth = u.optInt("auth", 0);
        JSONArray formats = u.optJSONArray("allowed_output_formats");
        // Joins the formats with commas: ["m3u8","ts"] gives "m3u8,ts", and a missing array gives
        // "".
        StringBuilder allowed = new StringBuilder();
        for (int i = 0; formats != null && i < formats.length(); i++) {
            allowed.append(i == 0 ? "" : ",").append(formats.optString(i));
        }
        // The status is "1" only when auth is exactly 1; any other value, or none, gives "0".
        callback.onLoginResult(auth == 1 ? "1" : "0", u.optString("username"), u.optString("password"),
                u.optString("message"), auth, u.optString("status"), u.optString("exp_date"), u.optString("is_trial"),
                u.optString("active_cons"), u.optString("created_at"), u.optString("max_connections"), allowed.toString(),
                s.optBoolean("xui", false), s.optString("version"), s.optInt("revision", 0), s.optString("url"),
                s.optString("port"), s.optString("https_port"), s.optString("server_protocol"), s.optString("rtmp_port"),
                s.optInt("timestamp_now", 0), s.optString("time_now"), s.optString("timezone"));
    }
}
