/*
 * Each read opens a cursor in try-with-resources and maps each row, by column index, into a model
 * object. Each write goes through getWritableDatabase and returns its row id or its count of
 * deleted rows. The catalogue readers parse JSON text held in a separate preferences file and
 * accept either of two key spellings per field. The catch-up lists come from matching channels
 * that have an archive against the category list. deleteCurrentUser ties the current_account
 * preference to the users table through the name column.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.model.CategoryItem;
import app.model.DownloadItem;
import app.model.LiveItem;
import app.model.SingleUrlItem;
import app.model.UserAccount;

/*
 * The app's database: saved accounts (users), saved single stream URLs (single_streams), downloads
 * and resume positions (seek_positions). It also reads the cached catalogue ("streambox_json":
 * json_live_cat / json_live) for the EPG and catch-up category screens, and exposes the settings
 * preferences ("streambox_sph") those screens read (is_categories_order, is_theme_epg).
 */
public class UserLoader extends SQLiteOpenHelper {
    /**
     * The database file name; changing it leaves the old file behind and starts with empty tables.
     */
    public static final String DB_NAME = "streambox.db";
    /**
     * Raising this runs onUpgrade, which drops all four tables, so saved accounts, stream URLs,
     * downloads and positions are lost.
     */
    public static final int DB_VERSION = 1;

    public final Context context;
    // Settings of the list screens (read as SharedPreferences by the callers).
    public final SharedPreferences preferences;

    public UserLoader(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
        // The same file PreferencesHelper uses, so values written there are read here.
        this.preferences = context.getSharedPreferences(PreferencesHelper.PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE name is what lets insertUser's CONFLICT_REPLACE act: SQLite deletes the old
        // row and inserts a new one with a new id, so a re-saved account moves to the end of
        // getUsers' id order.
        db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, username TEXT,"
                + " password TEXT, url TEXT, type TEXT)");
        db.execSQL("CREATE TABLE single_streams (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT)");
        db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, title TEXT, url TEXT)");
        // The composite key keeps one position per kind, item and extension; setSeekPosition
        // relies on it to overwrite instead of adding rows.
        db.execSQL("CREATE TABLE seek_positions (kind TEXT, item_id TEXT, extension TEXT, position INTEGER,"
                + " PRIMARY KEY (kind, item_id, extension))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The tables are dropped whatever oldVersion is, and then rebuilt by onCreate.
        db.execSQL("DROP TABLE IF EXISTS users");
        db.execSQL("DROP TABLE IF EXISTS single_streams");
        db.execSQL("DROP TABLE IF EXISTS downloads");
        db.execSQL("DROP TABLE IF EXISTS seek_positions");
        onCreate(db);
    }

    // ---- users ----

    /* Saves an account; an account saved again under the same name replaces the old row. */
    public long insertUser(UserAccount account) {
        ContentValues values = new ContentValues();
        values.put("name", account.name);
        values.put("username", account.username);
        values.put("password", account.password);
        values.put("url", account.url);
        values.put("type", account.serverType);
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insertWithOnConflict("users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<UserAccount> getUsers() {
        ArrayList<UserAccount> users = new ArrayList<>();
        // The projection order must match the UserAccount constructor's parameter order, since
        // values are taken by index 0 to 5.
        try (Cursor c = getReadableDatabase().query("users", new String[]{"id", "name", "username", "password", "url", "type"},
                null, null, null, null, "id")) {
            while (c.moveToNext()) {
                users.add(new UserAccount(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5)));
            }
        }
        return users;
    }

    public UserAccount getUser(String name) {
        // With name UNIQUE there is at most one match; null means no account has that name.
        try (Cursor c = getReadableDatabase().query("users", new String[]{"id", "name", "username", "password", "url", "type"},
                "name = ?", new String[]{name}, null, null, null)) {
            if (c.moveToFirst()) {
                return new UserAccount(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5));
            }
        }
        return null;
    }

    public int deleteUser(String name) {
        // Returns 0 or 1 rows deleted, since names are unique.
        return getWritableDatabase().delete("users", "name = ?", new String[]{name});
    }

    /* Deletes the account PreferencesHelper.setCurrentAccount stored as current (logout with "remove account"). */
    public int deleteCurrentUser() {
        // An empty name means no current account was stored, so nothing is deleted and 0 is
        // returned.
        String current = new PreferencesHelper(context).getCurrentAccount();
        if (current.isEmpty()) {
            return 0;
        }
        return deleteUser(current);
    }

    // ---- single stream URLs ----

    /* Saves a stream URL; throws SQLException when the row cannot be written. */
    public long insertSingleStream(SingleUrlItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("url", item.url);
        // Unlike insertWithOnConflict, a failed write throws here instead of returning -1.
        return getWritableDatabase().insertOrThrow("single_streams", null, values);
    }

    public ArrayList<SingleUrlItem> getSingleStreams() {
        ArrayList<SingleUrlItem> items = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("single_streams", new String[]{"id", "name", "url"},
                null, null, null, null, "id")) {
            while (c.moveToNext()) {
                items.add(new SingleUrlItem(c.getString(0), c.getString(1), c.getString(2)));
            }
        }
        return items;
    }

    public int deleteSingleStream(String id) {
        return getWritableDatabase().delete("single_streams", "id = ?", new String[]{id});
    }

    // ---- downloads ----

    public long insertDownload(DownloadItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("title", item.title);
        values.put("url", item.url);
        // Download names are not unique, so deleteDownload removes every row with that name.
        return getWritableDatabase().insertOrThrow("downloads", null, values);
    }

    public ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> items = new ArrayList<>();
        // id is not read but still orders the rows, oldest first.
        try (Cursor c = getReadableDatabase().query("downloads", new String[]{"name", "title", "url"},
                null, null, null, null, "id")) {
            while (c.moveToNext()) {
                DownloadItem item = new DownloadItem();
                item.name = c.getString(0);
                item.title = c.getString(1);
                item.url = c.getString(2);
                items.add(item);
            }
        }
        return items;
    }

    public int deleteDownload(String name) {
        return getWritableDatabase().delete("downloads", "name = ?", new String[]{name});
    }

    // ---- resume positions ----

    /* Saved position in ms for kind "movie_seek" / "epi_seek", the item id and extension; 0 when none. */
    public long getSeekPosition(String kind, String id, String extension) {
        // String.valueOf turns a null id or extension into the text "null", and setSeekPosition
        // stores it the same way, so the two still match.
        try (Cursor c = getReadableDatabase().query("seek_positions", new String[]{"position"},
                "kind = ? AND item_id = ? AND extension = ?",
                new String[]{kind, String.valueOf(id), String.valueOf(extension)}, null, null, null)) {
            // 0 means no saved position, so playback starts from the beginning.
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    public void setSeekPosition(String kind, String id, String extension, long position) {
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("item_id", String.valueOf(id));
        values.put("extension", String.valueOf(extension));
        values.put("position", position);
        // Replacing on the composite key overwrites the earlier position of the same item.
        getWritableDatabase().insertWithOnConflict("seek_positions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---- cached catalogue (streambox_json) ----

    /* Live categories of the cached catalogue (EPG categories screen). */
    public ArrayList<CategoryItem> getCategories() {
        ArrayList<CategoryItem> list = new ArrayList<>();
        // A field missing under both key spellings becomes "", so a category can have an empty id
        // or name.
        for (JsonObject o : cachedArray("json_live_cat")) {
            list.add(new CategoryItem(str(o, "category_id", "id"), str(o, "category_name", "name")));
        }
        return list;
    }

    /* Live categories that have at least one channel with an archive (tv_archive = 1). */
    public ArrayList<CategoryItem> getCatchUpCategories() {
        // Only category ids with at least one archived channel are kept, each once; for channels
        // in categories 3, 3 and 7 against categories 1, 3, 5 and 7, the result is 3 and 7, in the
        // category list's order.
        Set<String> withArchive = new LinkedHashSet<>();
        for (JsonObject o : cachedArray("json_live")) {
            if (hasArchive(o)) {
                withArchive.add(str(o, "category_id", "categoryId"));
            }
        }
        ArrayList<CategoryItem> list = new ArrayList<>();
        for (CategoryItem item : getCategories()) {
            if (withArchive.contains(item.id)) {
                list.add(item);
            }
        }
        return list;
    }

    /* Channels of a category that have an archive. */
    public ArrayList<LiveItem> getCatchUpChannels(String categoryId) {
        ArrayList<LiveItem> list = new ArrayList<>();
        for (JsonObject o : cachedArray("json_live")) {
            // str never returns null, so a null categoryId matches nothing and gives an empty
            // list.
            if (hasArchive(o) && str(o, "category_id", "categoryId").equals(categoryId)) {
                list.add(new LiveItem(str(o, "name", "title"), str(o, "stream_id", "streamId"),
                        str(o, "stream_icon", "streamIcon"), categoryId));
            }
        }
        return list;
    }

    private ArrayList<JsonObject> cachedArray(String key) {
        ArrayList<JsonObject> out = new ArrayList<>();
        // Reads streambox_json, not the settings file held in preferences.
        String json = context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getString(key, null);
        if (json == null || json.isEmpty()) {
            return out;
        }
        try {
            // Text that does not parse throws a RuntimeException caught below; a root that is not
            // an array, or elements that are not objects, are skipped.
            JsonElement root = JsonParser.parseString(json);
            if (root.isJsonArray()) {
                for (JsonElement e : root.getAsJsonArray()) {
                    if (e.isJsonObject()) {
                        out.add(e.getAsJsonObject());
                    }
                }
            }
        } catch (RuntimeException e) {
            // A damaged cache reads as empty.
        }
        return out;
    }

    private static boolean hasArchive(JsonObject o) {
        String v = str(o, "tv_archive", "tvArchive");
        // A JSON number 1 reads as "1" and a boolean true as "true"; any other value, such as "0",
        // counts as no archive.
        return v.equals("1") || v.equals("true");
    }

    private static String str(JsonObject o, String key, String alt) {
        // The first key wins whenever it is present, even when its value is JSON null, which then
        // gives "" without trying alt.
        JsonElement e = o.has(key) ? o.get(key) : o.get(alt);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
