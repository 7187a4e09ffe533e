package app.asynctask;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.loader.LoadCallback;
import app.model.CategoryItem;

/*
 * The catalogue/category loader. kind: 0 movie categories, 1 live categories, 3 series categories
 * (Xtream catalogue), 4 playlist live groups, 5 playlist movie groups. (Kind 2 is the catch-up EPG
 * day, whose third argument is the picked day rather than a LoadCallback.) The listener (an
 * app.loader.LoadCallback) is told onLoadStarted() before and onLoadFinished(list, ok) after.
 * The categories come from the cached catalogue in "streambox_json", asked from the panel when missing;
 * playlist groups are those of the live (4) or movie (5) entries.
 */
@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public class LoadDataTask extends AsyncTask<String, Void, ArrayList> {
    public final Activity activity;
    public final int kind;
    // A LoadCallback, or (catch-up day loads) the day the caller picked.
    public final Object listener;
    public boolean success;

    public LoadDataTask(Activity activity, int kind, Object listener) {
        this.activity = activity;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener instanceof LoadCallback) {
            ((LoadCallback) listener).onLoadStarted();
        }
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        try {
            ArrayList list = load();
            success = true;
            return list;
        } catch (RuntimeException e) {
            success = false;
            return new ArrayList();
        }
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        if (listener instanceof LoadCallback) {
            ((LoadCallback) listener).onLoadFinished(list, success);
        }
    }

    /* The categories for kind. */
    public ArrayList load() {
        switch (kind) {
            case 0:
                return cachedCategories("json_movie_cat", "get_vod_categories");
            case 1:
                return cachedCategories("json_live_cat", "get_live_categories");
            case 3:
                return cachedCategories("json_series_cat", "get_series_categories");
            case 4:
            case 5:
                return playlistGroups();
            default:
                return new ArrayList();
        }
    }

    private SharedPreferences cache() {
        return activity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE);
    }

    /* Xtream categories cached as a JSON array of {category_id, category_name}; asked from the panel with action and stored when missing. */
    public ArrayList<CategoryItem> cachedCategories(String key, String action) {
        ArrayList<CategoryItem> list = new ArrayList<>();
        for (JsonObject o : PageLoadTask.stored(activity, key, action)) {
            list.add(new CategoryItem(text(o, "category_id", "id"), text(o, "category_name", "name")));
        }
        return list;
    }

    /* Group names of the stored playlist (json_playlist), in playlist order; id = name. */
    public ArrayList<CategoryItem> playlistGroups() {
        ArrayList<CategoryItem> list = new ArrayList<>();
        String json = cache().getString("json_playlist", null);
        if (json == null || json.isEmpty()) {
            return list;
        }
        Set<String> groups = new LinkedHashSet<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            if (e.isJsonObject() && PageLoadTask.isMovie(text(e.getAsJsonObject(), "url", "url")) == (kind == 5)) {
                String group = text(e.getAsJsonObject(), "group", "groupTitle");
                groups.add(group.isEmpty() ? "Uncategorized" : group);
            }
        }
        for (String g : groups) {
            list.add(new CategoryItem(g, g));
        }
        return list;
    }

    private static String text(JsonObject o, String key, String alt) {
        JsonElement e = o.has(key) ? o.get(key) : o.get(alt);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
