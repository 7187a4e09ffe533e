package app.network;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/* Builds the Xtream panel requests: the login form body and the player_api.php URL of the signed-in account
 * (streambox_sph "url", "port", "server_protocol", "username", "password" as stored by PreferencesHelper.saveAccount). */
public final class ApiHelper {
    private ApiHelper() {
    }

    public static String loginBody(String username, String password) {
        return "username=" + encode(username) + "&password=" + encode(password);
    }

    /* Base URL of the stored account, e.g. "http://host:8080". */
    public static String baseUrl(Context context) {
        SharedPreferences p = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        String url = p.getString("url", "");
        if (url.contains("://")) {
            return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        }
        String port = p.getString("port", "");
        return p.getString("server_protocol", "http") + "://" + url + (port.isEmpty() ? "" : ":" + port);
    }

    /* player_api.php URL for an action ("get_live_categories", ...) with the stored credentials. */
    public static String apiUrl(Context context, String action) {
        SharedPreferences p = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        return baseUrl(context) + "/player_api.php?" + loginBody(p.getString("username", ""), p.getString("password", ""))
                + "&action=" + action;
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
