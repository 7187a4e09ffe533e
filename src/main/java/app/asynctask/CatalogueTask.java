package app.asynctask;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.network.ApiHelper;
import app.network.HttpHelper;
import app.player.listeners.LoadResultListener;

/*
 * The themed homes' catalogue update: fetches one section (0 live TV, 1 movies, 2 series) of the
 * signed-in Xtream account — its categories and streams — and stores them in "streambox_json" as the
 * list screens read them: json_<s>_cat (array of {category_id, category_name}), json_<s> (the stream
 * array as served) and <s>_size_all (stream count), s = live | movie | series. Reports
 * showProgress() before and onDateResult(status, message) after: "1" stored, "3" the panel refused
 * the account (message = its reason), "0" request failed.
 */
@SuppressWarnings("deprecation")
public class CatalogueTask extends AsyncTask<Void, Void, String[]> {
    public static final String[] SECTIONS = {"live", "movie", "series"};
    public static final String[] CATEGORY_ACTIONS = {"get_live_categories", "get_vod_categories", "get_series_categories"};
    public static final String[] STREAM_ACTIONS = {"get_live_streams", "get_vod_streams", "get_series"};

    public final Activity activity;
    public final int section;
    public final LoadResultListener listener;

    public CatalogueTask(Activity activity, int section, LoadResultListener listener) {
        this.activity = activity;
        this.section = section;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.showProgress();
    }

    @Override
    protected String[] doInBackground(Void... params) {
        try {
            Object cats = fetch(CATEGORY_ACTIONS[section]);
            Object streams = fetch(STREAM_ACTIONS[section]);
            if (!(cats instanceof JSONArray) || !(streams instanceof JSONArray)) {
                // The panel answers a refused account with {"user_info":{"auth":0,...}} instead of a list.
                JSONObject reply = cats instanceof JSONObject ? (JSONObject) cats : new JSONObject(String.valueOf(streams));
                JSONObject user = reply.optJSONObject("user_info");
                String message = user == null ? "" : user.optString("message");
                return new String[]{"3", message.isEmpty() ? "Account not authorised" : message};
            }
            String s = SECTIONS[section];
            SharedPreferences.Editor editor = activity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit();
            editor.putString("json_" + s + "_cat", cats.toString());
            editor.putString("json_" + s, streams.toString());
            editor.putInt(s + "_size_all", ((JSONArray) streams).length());
            editor.commit();
            return new String[]{"1", ""};
        } catch (Exception e) {
            return new String[]{"0", String.valueOf(e.getMessage())};
        }
    }

    @Override
    protected void onPostExecute(String[] result) {
        listener.onDateResult(result[0], result[1]);
    }

    private Object fetch(String action) throws Exception {
        return new JSONTokener(HttpHelper.request(ApiHelper.apiUrl(activity, action), null)).nextValue();
    }

    /* Re-login of the stored account: its 23 reply fields go to the theme's login callback (saveLogin). */
    public static void relogin(Activity activity, app.player.listeners.LoginCallback callback) {
        SharedPreferences p = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        new LoginTask(new login.LoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoginResult(String status, String username, String password, String message, int auth,
                                      String userStatus, String expDate, String isTrial, String activeCons,
                                      String createdAt, String maxConnections, String allowedFormats, boolean xui,
                                      String version, int revision, String url, String port, String httpsPort,
                                      String serverProtocol, String rtmpPort, int timestampNow, String timeNow,
                                      String timezone) {
                callback.saveLogin(status, username, password, message, auth, userStatus, expDate, isTrial,
                        activeCons, createdAt, maxConnections, allowedFormats, xui, version, revision, url, port,
                        httpsPort, serverProtocol, rtmpPort, timestampNow, timeNow, timezone);
            }
        }, ApiHelper.baseUrl(activity), ApiHelper.loginBody(p.getString("username", ""), p.getString("password", "")))
                .execute();
    }
}
