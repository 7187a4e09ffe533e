package app.asynctask;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.listener.SearchListener;
import app.model.LiveItem;
import app.model.MovieItem;
import app.model.SeriesItem;
import app.network.ApiHelper;
import app.network.HttpHelper;

/*
 * The page loader of the list screens (their loadData()): one page of a category; the Xtream screens page
 * only "All" (InfiniteScrollListener), so there another category comes whole. kind 1 live, 0 movie,
 * 3 series (the Xtream catalogue stored in "streambox_json" json_live / json_movie / json_series, asked
 * from the panel and stored when missing), 4 playlist live, 5 playlist movie (json_playlist entries of the
 * group named by category). Fixed categories: "01" all, "02" latest (newest "added", series "last_modified", first), "03"
 * favourites (ids in streambox_sph "favourites_<kind>"); sorted as the options dialog chose. The listener gets onStart(), then
 * onListResult("1", page) — an empty page past the end — or ("0", empty) when the request failed.
 */
@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public class PageLoadTask extends AsyncTask<String, Void, ArrayList> {
    public final Activity activity;
    public final int kind;
    public final String category;
    public final int page;
    public final int limit;
    public final SearchListener listener;
    // Search: only items whose name holds this text (any case); null lists the whole category.
    public String query;
    public boolean success;

    public PageLoadTask(Activity activity, int kind, String category, int page, int limit, SearchListener listener) {
        this.activity = activity;
        this.kind = kind;
        this.category = category == null ? "01" : category;
        this.page = Math.max(page, 1);
        this.limit = limit > 0 ? limit : 50;
        this.listener = listener;
    }

    /* Page size of a list screen: live_limit for live lists, movie_limit for the others (settings, default 50). */
    public static int limit(Activity activity, boolean live) {
        return activity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getInt(live ? "live_limit" : "movie_limit", 50);
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        try {
            ArrayList all = items();
            success = true;
            int limit = kind < 4 && !category.equals("01") ? all.size() : this.limit;
            int from = (page - 1) * limit;
            return from >= all.size() ? new ArrayList() : new ArrayList(all.subList(from, Math.min(all.size(), from + limit)));
        } catch (RuntimeException e) {
            success = false;
            return new ArrayList();
        }
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        if (current()) {
            listener.onListResult(success ? "1" : "0", list);
        }
    }

    /* False when the screen has moved to another page or category since the request: its result is dropped. */
    boolean current() {
        try {
            if (activity.getClass().getField("page").getInt(activity) != page) {
                return false;
            }
            for (String f : new String[]{"selectedCategoryId", "selectedCategoryName", "categoryId"}) {
                try {
                    Object v = activity.getClass().getField(f).get(activity);
                    return v == null || category.equals(v);
                } catch (NoSuchFieldException ignored) {
                }
            }
        } catch (ReflectiveOperationException ignored) {
        }
        return true;
    }

    /* Every item of the category, in list order. */
    public ArrayList items() {
        ArrayList out = new ArrayList();
        ArrayList<JsonObject> rows = kind >= 4 ? playlist() : catalogue();
        if (category.equals("02")) {
            String added = kind == 3 ? "last_modified" : "added";
            Collections.sort(rows, (a, b) -> Long.compare(num(b, added), num(a, added)));
        }
        // The options dialog's sort order (streambox_sph sort_order_<1 live, 2 movie, 3 series>): 1 A-Z, 2 Z-A.
        int order = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getInt("sort_order_" + (kind == 1 || kind == 4 ? 1 : kind == 3 ? 3 : 2), 0);
        if (order == 1 || order == 2) {
            Collections.sort(rows, (a, b) -> (order == 1 ? 1 : -1) * str(a, "name", "title").compareToIgnoreCase(str(b, "name", "title")));
        }
        Set<String> favourites = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getStringSet("favourites_" + kind, new HashSet<>());
        for (JsonObject o : rows) {
            String id = kind == 3 ? str(o, "series_id") : kind >= 4 ? str(o, "url") : str(o, "stream_id");
            boolean inCategory = category.equals("01") || category.equals("02")
                    || (category.equals("03") ? favourites.contains(id)
                    : category.equals(kind >= 4 ? group(o) : str(o, "category_id")));
            if (query != null && !str(o, "name", "title").toLowerCase().contains(query.toLowerCase())) {
                continue;
            }
            if (!inCategory) {
                continue;
            }
            if (kind == 1 || kind == 4) {
                LiveItem item = new LiveItem(str(o, "name", "title"), id, str(o, "stream_icon", "logo"), kind == 4 ? group(o) : str(o, "category_id"));
                item.epgChannelId = str(o, "epg_channel_id", "tvgId");
                item.url = kind == 4 ? id : null;
                out.add(item);
            } else if (kind == 3) {
                SeriesItem item = new SeriesItem(id, str(o, "name"), str(o, "rating"), str(o, "cover"));
                item.categoryId = str(o, "category_id");
                out.add(item);
            } else {
                MovieItem item = new MovieItem(str(o, "name", "title"), id, str(o, "stream_icon", "logo"), str(o, "rating"));
                item.categoryId = kind == 5 ? group(o) : str(o, "category_id");
                item.extension = str(o, "container_extension");
                out.add(item);
            }
        }
        return out;
    }

    /* The stored Xtream list of this kind, fetched from the panel and stored when missing. */
    public ArrayList<JsonObject> catalogue() {
        String key = kind == 1 ? "json_live" : kind == 3 ? "json_series" : "json_movie";
        String action = kind == 1 ? "get_live_streams" : kind == 3 ? "get_series" : "get_vod_streams";
        return stored(activity, key, action);
    }

    /* A stored raw panel array (streambox_json key), asked from the panel with action and stored when missing. */
    public static ArrayList<JsonObject> stored(Activity activity, String key, String action) {
        SharedPreferences cache = activity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE);
        String json = cache.getString(key, null);
        if (json == null || json.isEmpty()) {
            try {
                json = HttpHelper.request(ApiHelper.apiUrl(activity, action), null);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            JsonParser.parseString(json).getAsJsonArray();
            cache.edit().putString(key, json).apply();
        }
        return objects(JsonParser.parseString(json).getAsJsonArray());
    }

    /* Stored playlist entries: live (kind 4) or movies (kind 5, a /movie/ URL or a video file). */
    public ArrayList<JsonObject> playlist() {
        String json = activity.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getString("json_playlist", null);
        ArrayList<JsonObject> out = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return out;
        }
        for (JsonObject o : objects(JsonParser.parseString(json).getAsJsonArray())) {
            if (isMovie(str(o, "url")) == (kind == 5)) {
                out.add(o);
            }
        }
        return out;
    }

    public static boolean isMovie(String url) {
        String u = url.toLowerCase();
        return u.contains("/movie/") || u.endsWith(".mp4") || u.endsWith(".mkv") || u.endsWith(".avi");
    }

    public static String group(JsonObject o) {
        String g = str(o, "group", "groupTitle");
        return g.isEmpty() ? "Uncategorized" : g;
    }

    private static ArrayList<JsonObject> objects(JsonArray array) {
        ArrayList<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static long num(JsonObject o, String key) {
        try {
            return Long.parseLong(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static String str(JsonObject o, String key, String alt) {
        String v = str(o, key);
        return v.isEmpty() ? str(o, alt) : v;
    }
}
