package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* Builds the Xtream panel requests: the login form body and the player_api.php URL of the signed-in account
 * (streambox_sph "url", "port", "server_protocol", "username", "password" as stored by Kq.a0). */
public final class ApiHelper {
    private ApiHelper() {
    }

    public static String loginBody(String username, String password) {
        return "username=" + encode(username) + "&password=" + encode(password);
    }

    /* Base URL of the stored account, e.g. "http://host:8080". */
    public static String baseUrl(Context context) {
        SharedPreferences p = context.getSharedPreferences("streambox_sph", 0);
        String url = p.getString("url", "");
        if (url.contains("://")) {
            return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        }
        String port = p.getString("port", "");
        return p.getString("server_protocol", "http") + "://" + url + (port.isEmpty() ? "" : ":" + port);
    }

    /* player_api.php URL for an action ("get_live_categories", ...) with the stored credentials. */
    public static String apiUrl(Context context, String action) {
        SharedPreferences p = context.getSharedPreferences("streambox_sph", 0);
        return baseUrl(context) + "/player_api.php?" + loginBody(p.getString("username", ""), p.getString("password", ""))
                + "&action=" + action;
    }

    /* Live stream URL of the stored account in the stream format chosen in SettingFormatActivity (Kq stream_format:
     * 2 = HLS ".m3u8", 0 default and 1 = MPEG-TS ".ts"). */
    public static String liveUrl(Context context, String streamId) {
        SharedPreferences p = context.getSharedPreferences("streambox_sph", 0);
        String ext = p.getInt("stream_format", 0) == 2 ? "m3u8" : "ts";
        return baseUrl(context) + "/live/" + encode(p.getString("username", "")) + "/" + encode(p.getString("password", ""))
                + "/" + streamId + "." + ext;
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
