/*
 * Stores a finished download. save creates any missing parent folders, then copies the source to
 * the file in 8 KB chunks through open, which adapts an InputStream or an okio source, and only
 * after the copy completes inserts a DownloadItem row through UserLoader. If the copy throws, no
 * row is written.
 */
package com.awkng.player.activity;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.data.UserLoader;
import app.model.DownloadItem;

/* Where DownloadService puts a finished download: the file on disk and its row in the database. */
public class DownloadStorage {
    public final Context context;

    public DownloadStorage(Context context) {
        this.context = context;
    }

    /* Writes source (an InputStream or okio source) to path and records item. */
    public void save(String path, Object source, Object item) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes both streams even on failure. open runs first, so an
        // unsupported source throws before the file is created, though the folders may already
        // exist.
        try (InputStream in = open(source); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // An item that is null or not a DownloadItem gets the file but no row.
        if (item instanceof DownloadItem) {
            new UserLoader(context).insertDownload((DownloadItem) item);
        }
    }

    static InputStream open(Object source) throws IOException {
        if (source instanceof InputStream) {
            return (InputStream) source;
        }
        // BufferedSource is tested before Source because it is also a Source and needs no second
        // buffer.
        if (source instanceof okio.BufferedSource) {
            return ((okio.BufferedSource) source).inputStream();
        }
        if (source instanceof okio.Source) {
            return okio.Okio.buffer((okio.Source) source).inputStream();
        }
        throw new IOException("Unsupported download source: " + source);
    }
}
