/*
 * Shows one series' seasons and episodes. onCreate sets the title from the series_name extra,
 * prepares three lists, a SelectionDialog that starts playback and a download button, then fetches
 * get_series_info on a background thread and posts the reply into showDetails on the main thread.
 * showDetails parses the seasons into the parallel lists seasons (tabs) and seasonRows, keeps the
 * episodes object keyed by season, selects the first tab and calls loadEpisodes. loadEpisodes
 * rebuilds episodes and playable for seasonId. The dialog and the download button read playable
 * when used, so they act on the season last loaded.
 */
package com.awkng.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.player.PlayerEpisodesActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dialog.SelectionDialog;
import java.util.ArrayList;
import java.util.List;

import app.adapter.ItemClickListener;
import app.adapter.MultiTypeAdapter;
import app.adapter.ProgrammeListAdapter;
import app.constants.AppConstants;
import app.model.SeasonInfo;
import app.model.SeriesEntry;
import app.model.SeriesInfo;
import app.model.TabItem;
import app.network.ApiHelper;
import app.network.HttpHelper;
import list.SeriesEntryAdapter;
import media.Episode;
import series.SeriesCallback;

/* Series details: seasons and their episodes (series_id / series_name extras; get_series_info from the panel). */
public class DetailsSeriesActivity extends Activity {
    // Season tabs (model.TabItem) and the selected season's id.
    public List seasons = new ArrayList();
    /**
     * Key into episodesBySeason; showDetails sets it to the first tab's id.
     */
    public String seasonId;
    public SelectionDialog entryView;
    // Season rows (SeasonInfo), the selected season's episodes (SeriesEntry) and their playable form.
    public ArrayList seasonRows = new ArrayList();
    public ArrayList episodes = new ArrayList();
    public ArrayList playable = new ArrayList();
    /**
     * Starts as an empty object, so a lookup made before a reply arrives, or after a failed one,
     * finds no key.
     */
    public JsonObject episodesBySeason = new JsonObject();
    public TextView titleView;
    public View progressBar;
    public View emptyView;
    public RecyclerView seasonTabs;
    public RecyclerView seasonList;
    public RecyclerView episodeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_series);
        // String.valueOf turns a missing extra into the text "null" rather than null, so the title
        // and SeriesInfo always get a string.
        String name = String.valueOf(getIntent().getStringExtra("series_name"));
        titleView = findViewById(R.id.details_title);
        titleView.setText(name);
        titleView.setOnClickListener(new ItemClickListener(this, 18, new SeriesInfo(name)));
        progressBar = findViewById(R.id.list_progress);
        emptyView = findViewById(R.id.list_empty);
        seasonTabs = list(R.id.rv_season_tabs, LinearLayoutManager.HORIZONTAL);
        seasonList = list(R.id.rv_seasons, LinearLayoutManager.VERTICAL);
        episodeList = list(R.id.rv_episodes, LinearLayoutManager.VERTICAL);
        // Choosing an episode plays the season from it.
        entryView = new SelectionDialog(this, index -> {
            // Static state handed to the player: the current playable list and the chosen index
            // into it. loadEpisodes assigns a new list instead of clearing this one, so a list
            // already handed over is left unchanged.
            AppConstants.episodes = playable;
            AppConstants.currentEpisode = index;
            startActivity(new Intent(this, PlayerEpisodesActivity.class));
        });
        // Download queues the shown season's episodes one after another (DownloadService).
        findViewById(R.id.btn_download).setOnClickListener(v -> {
            // Runs over playable at click time; before any season loads it is empty and nothing is
            // queued. Every element is an Episode, because loadEpisodes adds only those.
            for (Object e : playable) {
                DownloadService.enqueue(this, "series", ((Episode) e).title, ((Episode) e).id, ((Episode) e).extension);
            }
        });
        // The series_id extra is encoded before being appended to the query.
        String url = ApiHelper.apiUrl(this, "get_series_info") + "&series_id=" + ApiHelper.encode(getIntent().getStringExtra("series_id"));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body;
            try {
                body = HttpHelper.request(url, null);
            } catch (Exception e) {
                body = null;
            }
            // A final copy of body for the lambda, as body itself is assigned in both branches.
            String reply = body;
            main.post(() -> showDetails(reply));
        }).start();
    }

    private RecyclerView list(int id, int orientation) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        return view;
    }

    /* Fills the season tabs and rows from the get_series_info reply and opens the first season. */
    void showDetails(String reply) {
        progressBar.setVisibility(View.GONE);
        try {
            JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
            // A missing "seasons" array or a required key throws; only air_date is optional and
            // becomes "".
            for (JsonElement e : o.getAsJsonArray("seasons")) {
                JsonObject s = e.getAsJsonObject();
                seasons.add(new TabItem(s.get("season_number").getAsString(), s.get("name").getAsString()));
                seasonRows.add(new SeasonInfo(s.get("name").getAsString(), s.has("air_date") ? s.get("air_date").getAsString() : "",
                        s.get("episode_count").getAsString()));
            }
            episodesBySeason = o.getAsJsonObject("episodes");
        } catch (RuntimeException e) {
            // Both lists are cleared so that a reply that fails partway does not leave some
            // seasons shown; the empty view follows.
            seasons.clear();
            seasonRows.clear();
        }
        // If the activity is closing when the reply arrives, or there are no seasons, only the
        // empty view is shown and no adapters are set.
        if (isFinishing() || seasons.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        seasonTabs.setAdapter(new ProgrammeListAdapter(this, (ArrayList) seasons, new SeriesCallback(this), 8));
        seasonList.setAdapter(new MultiTypeAdapter(seasonRows, this, 1));
        // The first tab opens at start; seasonId must be set before loadEpisodes, which reads it.
        seasonId = ((TabItem) seasons.get(0)).id;
        loadEpisodes();
    }

    /* Loads the episodes of seasonId. */
    public void loadEpisodes() {
        // episodes is cleared in place, while playable gets a new list.
        episodes.clear();
        playable = new ArrayList();
        // seasonId is looked up as a key, e.g. id "1" reads episodes["1"]; a season without a key
        // shows an empty list.
        if (episodesBySeason.has(seasonId)) {
            for (JsonElement e : episodesBySeason.getAsJsonArray(seasonId)) {
                JsonObject ep = e.getAsJsonObject();
                episodes.add(new SeriesEntry(ep.get("title").getAsString()));
                Episode episode = new Episode(ep.get("id").getAsString(), ep.get("container_extension").getAsString());
                episode.title = ep.get("title").getAsString();
                playable.add(episode);
            }
        }
        // A new adapter is set on each load, built from the refilled episodes list.
        episodeList.setAdapter(new SeriesEntryAdapter(episodes, new SeriesCallback(this)));
    }
}
