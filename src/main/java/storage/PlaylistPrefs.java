package storage;

import android.content.Context;
import android.content.SharedPreferences;

/* The stored M3U playlist (file "streambox_json", key "json_playlist"); editor writes it. */
public class PlaylistPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public PlaylistPrefs(Context context) {
        prefs = context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public String getPlaylistJson() {
        return prefs.getString("json_playlist", "");
    }
}
