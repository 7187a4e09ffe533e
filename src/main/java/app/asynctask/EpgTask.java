package app.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.ChannelItem;
import app.network.ApiHelper;
import app.network.HttpHelper;
import app.player.EpgLoadListener;

/*
 * EPG loader: the guide of one live category — the short EPG (get_short_epg) of each json_live
 * channel of categoryId, as app.model.ChannelItem (title Base64, start, end, channel). Reports
 * onLoadStarted(), then onLoaded(list). shortEpg(...) is the one-channel request, also used by the live
 * player's now-playing strip.
 */
@SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
public class EpgTask extends AsyncTask<Void, Void, ArrayList> {
    public final Context context;
    public final String categoryId;
    public final int limit;
    public final EpgLoadListener listener;

    public EpgTask(Context context, String categoryId, int limit, EpgLoadListener listener) {
        this.context = context.getApplicationContext();
        this.categoryId = categoryId;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        listener.onLoadStarted();
    }

    @Override
    protected ArrayList doInBackground(Void... params) {
        ArrayList list = new ArrayList();
        try {
            JSONArray streams = new JSONArray(context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getString("json_live", "[]"));
            for (int i = 0; i < streams.length(); i++) {
                JSONObject s = streams.getJSONObject(i);
                if (!categoryId.equals(s.optString("category_id"))) {
                    continue;
                }
                list.addAll(shortEpg(context, s.optString("stream_id"), s.optString("name"), limit));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        listener.onLoaded(list);
    }

    /* Short EPG of one channel (get_short_epg, limit entries from the one on air now); empty on failure. */
    public static ArrayList<ChannelItem> shortEpg(Context context, String streamId, String channel, int limit) {
        ArrayList<ChannelItem> out = new ArrayList<>();
        try {
            String reply = HttpHelper.request(ApiHelper.apiUrl(context, "get_short_epg")
                    + "&stream_id=" + ApiHelper.encode(streamId) + "&limit=" + limit, null);
            JSONArray listings = new JSONObject(reply).optJSONArray("epg_listings");
            for (int i = 0; listings != null && i < listings.length(); i++) {
                JSONObject o = listings.getJSONObject(i);
                ChannelItem item = new ChannelItem(o.optString("title"), o.optString("start"), o.optString("end"));
                item.channel = channel;
                out.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return out;
    }
}
