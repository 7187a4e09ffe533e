package com.awkng.player.storage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/* The device's video index for the tests: MediaStore's "media" authority over one in-memory table, so the
 * tests insert rows as the system would and the app's own query (selection, projection) runs against them. */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    static void install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /* Inserts a video row the way MediaStore holds it; returns its content Uri. */
    static Uri addVideo(android.content.Context context, String title, String path, String mimeType) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("_data", path);
        v.put("mime_type", mimeType);
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (uri.getLastPathSegment().matches("\\d+")) {
            return db.query("video", projection, "_id = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
        }
        return db.query("video", projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
