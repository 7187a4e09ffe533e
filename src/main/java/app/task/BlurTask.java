/*
 * Runs one of three jobs, picked by kind, across AsyncTask's three stages. onPreExecute gathers
 * input on the main thread, doInBackground does the work, and onPostExecute delivers the result on
 * the main thread. Kinds 0 and 1 blur a bitmap with the shared blur helper; the bitmap comes from
 * the execute argument for kind 0 and from a window snapshot taken before the work starts for kind
 * 1. Kind 2 downloads and filters a channel's EPG with loadDay, then fills the catch-up screen's
 * list. Any other kind yields null and does nothing.
 */
package app.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;

// The app's BlurTask AsyncTask; `kind` selects the job.
// kind 0: blur a poster bitmap (MovieUIActivity background) and hand it to `extra` if it is a Callback.
public class BlurTask extends AsyncTask<Object, Void, Object> {
    /** Receives the task's result on the main thread. */
    public interface Callback {
        void onBlurred(Object result);
    }

    public final Object target;
    public final int kind;
    public final Object extra;

    public BlurTask(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    // kind 1: RadioActivity's blurred background, taken from its window when the task starts.
    public BlurTask(Object target) {
        this(target, 1, null);
    }

    /**
     * Window snapshot for kind 1; it is written on the main thread before doInBackground reads it,
     * and it stays null when the decor view has not been laid out yet.
     */
    private Bitmap source;

    @Override
    protected void onPreExecute() {
        if (kind == 1 && target instanceof android.app.Activity) {
            android.view.View decor = ((android.app.Activity) target).getWindow().getDecorView();
            // A zero width or height would make createBitmap throw, so source stays null and the
            // task ends with no result.
            if (decor.getWidth() > 0 && decor.getHeight() > 0) {
                source = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new android.graphics.Canvas(source));
            }
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        switch (kind) {
            case 0:
                // The bitmap is execute's first argument; a missing or non-Bitmap argument gives
                // null, which onPostExecute ignores.
                return params.length > 0 && params[0] instanceof Bitmap ? blur((Bitmap) params[0], 8) : null;
            case 1:
                return source != null ? blur(source, 8) : null;
            case 2:
                // Here extra must be a TabItem; its id is the day prefix passed to loadDay.
                return loadDay((com.awkng.player.activity.catchup.CatchUpEpgActivity) target, ((app.model.TabItem) extra).id);
            default:
                return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        switch (kind) {
            case 0:
                if (result != null && extra instanceof Callback) {
                    ((Callback) extra).onBlurred(result);
                }
                break;
            case 1:
                // A finishing activity is skipped, so a late result is not applied to a window
                // that is going away.
                if (result != null && !((android.app.Activity) target).isFinishing()) {
                    ((android.app.Activity) target).getWindow().setBackgroundDrawable(
                            new android.graphics.drawable.BitmapDrawable(((android.app.Activity) target).getResources(), (Bitmap) result));
                }
                break;
            case 2: {
                // kind 2: show the archived programmes of the chosen day on CatchUpEpgActivity.
                com.awkng.player.activity.catchup.CatchUpEpgActivity a = (com.awkng.player.activity.catchup.CatchUpEpgActivity) target;
                if (a.isFinishing()) {
                    break;
                }
                // Clearing first makes the chosen day replace the previous rows; a failed download
                // still gives an empty list, because loadDay catches every exception, so the
                // screen ends up empty.
                a.programmes.clear();
                if (result != null) {
                    a.programmes.addAll((java.util.ArrayList) result);
                }
                if (a.recyclerView != null) {
                    // A new adapter is built on each load over the same programmes list.
                    a.recyclerView.setAdapter(new app.adapter.CatchUpAdapter(a.programmes, new app.callback.ActivityCallback(22, a)));
                }
                a.updateVisibility();
                break;
            }
            default:
                break;
        }
    }

    /**
     * kind 2: the channel's EPG from the panel (action=get_simple_data_table), keeping the
     * programmes whose start falls on day ("yyyy-MM-dd"; null keeps every day: CatchUpEpgActivity's first load).
     */
    public static java.util.ArrayList loadDay(com.awkng.player.activity.catchup.CatchUpEpgActivity a, String day) {
        // This list comes back empty, or partly filled, when any step below fails, because every
        // exception is caught and only printed.
        java.util.ArrayList list = new java.util.ArrayList();
        try {
            // Username and password are URL-encoded as UTF-8 so characters such as & or spaces
            // keep the query intact; the server URL is joined directly and must already end in
            // '/'.
            String url = a.sharedPref.getServerUrl() + "player_api.php?username="
                    + java.net.URLEncoder.encode(a.sharedPref.getUserName(), "UTF-8")
                    + "&password=" + java.net.URLEncoder.encode(a.sharedPref.getPassword(), "UTF-8")
                    + "&action=get_simple_data_table&stream_id=" + a.streamId;
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            StringBuilder sb = new StringBuilder();
            try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = r.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                c.disconnect();
            }
            // A reply without an epg_listings array gives null, and the loop condition then adds
            // nothing.
            org.json.JSONArray arr = new org.json.JSONObject(sb.toString()).optJSONArray("epg_listings");
            for (int i = 0; arr != null && i < arr.length(); i++) {
                org.json.JSONObject o = arr.getJSONObject(i);
                String start = o.optString("start");
                // A plain prefix test: a start text passes only if it begins with the day string,
                // and a missing start reads as "", which fails any non-empty day.
                if (day != null && !start.startsWith(day)) {
                    continue;
                }
                app.model.EpgProgramme p = new app.model.EpgProgramme();
                p.title = o.optString("title");
                p.start = start;
                p.end = o.optString("end");
                p.hasArchive = o.optInt("has_archive", 0);
                list.add(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Box blur of a quarter-size copy, scaled back up; enough for a background. */
    static Bitmap blur(Bitmap src, int radius) {
        // The blur works at a quarter of each side, at least 1 pixel: a 1920x1080 source is
        // blurred at 480x270, a sixteenth of the pixels.
        int w = Math.max(1, src.getWidth() / 4), h = Math.max(1, src.getHeight() / 4);
        // copy gives a mutable ARGB_8888 bitmap so that setPixels below can write back into it.
        Bitmap small = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // Two passes make a separable box blur: pass 0 averages along rows, and pass 1 averages
        // along columns of pass 0's output.
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int k = -radius; k <= radius; k++) {
                        int xx = horizontal ? x + k : x, yy = horizontal ? y : y + k;
                        // Neighbours outside the image are skipped and n counts only the ones
                        // inside, so edge pixels average fewer values; n is at least 1 because k =
                        // 0 is always inside.
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int c = px[yy * w + xx];
                        a += c >>> 24; r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
                    }
                    // With radius 8, an inner pixel averages 17 values per pass and a corner pixel
                    // averages 9.
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            // Swapping lets the next pass read this pass's output; after both passes px holds the
            // final pixels.
            int[] t = px; px = out; out = t;
        }
        small.setPixels(px, 0, w, 0, 0, w, h);
        // Scaling back up to the source size smooths the image further.
        return Bitmap.createScaledBitmap(small, src.getWidth(), src.getHeight(), true);
    }
}
