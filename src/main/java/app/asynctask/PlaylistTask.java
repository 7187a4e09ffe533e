/*
 * Loads M3U playlist text from a link or from a picked local file and turns it into PlaylistItem
 * entries. The constructor trims the source, and doInBackground picks a content-resolver read or
 * an HTTP request by the source's prefix, then parses the text. If reading fails, it stores a
 * localized message and returns null. onPostExecute reports that as status "0" with an empty list.
 */
package app.asynctask;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.awkng.player.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.model.PlaylistItem;
import app.network.HttpHelper;
import login.PlaylistCallback;

/* M3U playlist loader: downloads source (http/https link) or reads it (content:/file: Uri of a picked file)
 * off the main thread, parses the #EXTINF entries and reports onPlaylistResult("1", "", list) or ("0", message, empty). */
@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public class PlaylistTask extends AsyncTask<String, Void, ArrayList> {
    // Matches key="value" pairs whose keys are word characters or hyphens: tvg-logo="a.png" gives
    // groups "tvg-logo" and "a.png". A value cannot hold a quote.
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    public final PlaylistCallback callback;
    public final Context context;
    public final String source;
    // Stays empty on success and is set only when reading the source fails.
    public String message = "";

    public PlaylistTask(PlaylistCallback callback, Context context, String source) {
        this.callback = callback;
        // Keeps the application context, which outlives the screen that started the task.
        this.context = context.getApplicationContext();
        // A null source is treated as an empty string.
        this.source = source == null ? "" : source.trim();
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        // Only the content: and file: prefixes count as local; every other source, links included,
        // goes to HttpHelper.request.
        boolean local = source.startsWith("content:") || source.startsWith("file:");
        String text;
        try {
            text = local ? read(context.getContentResolver().openInputStream(Uri.parse(source))) : HttpHelper.request(source, null);
        } catch (Exception e) {
            // The error text depends on the source kind: an invalid-file message for local
            // sources, a download message for links.
            message = context.getString(local ? R.string.m_plsselect_valid : R.string.cant_download);
            return null;
        }
        // Parsing skips lines it does not understand, so text with no #EXTINF entries still
        // reports "1" with an empty list.
        return parse(text);
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        callback.onPlaylistResult(list == null ? "0" : "1", message, list == null ? new ArrayList() : list);
    }

    /* Entries of an M3U text: each #EXTINF line (attributes tvg-id, tvg-name, tvg-logo, group-title; name after the
     * last comma) with the next non-comment line as its URL. */
    public static ArrayList<PlaylistItem> parse(String text) {
        ArrayList<PlaylistItem> list = new ArrayList<>();
        String info = null;
        // Splitting on an optional carriage return handles both LF and CRLF files, and trimming
        // drops stray spaces.
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF")) {
                info = line;
            } else if (!line.isEmpty() && !line.startsWith("#") && info != null) {
                // From `#EXTINF:-1 tvg-name="News",News HD` the name is "News HD". With no comma,
                // lastIndexOf gives -1 and the whole line is taken. A title holding a comma keeps
                // only its last part.
                String name = info.substring(info.lastIndexOf(',') + 1).trim();
                String logo = "", group = "", tvgId = "";
                Matcher m = ATTR.matcher(info);
                while (m.find()) {
                    switch (m.group(1)) {
                        case "tvg-logo": logo = m.group(2); break;
                        case "group-title": group = m.group(2); break;
                        case "tvg-id": tvgId = m.group(2); break;
                        // tvg-name is used only when the text after the comma is empty.
                        case "tvg-name": if (name.isEmpty()) name = m.group(2); break;
                        default: break;
                    }
                }
                // The URL line itself is stored unchanged as the entry's address.
                list.add(new PlaylistItem(name, logo, group, tvgId, line));
                info = null;
            }
        }
        return list;
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            // Reads until read returns -1, then decodes the whole buffer as UTF-8.
            // Try-with-resources closes the stream even when reading fails.
            for (int n; (n = input.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toString("UTF-8");
        }
    }
}
