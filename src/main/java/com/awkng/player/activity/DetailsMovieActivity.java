/*
 * Shows one movie's details. onCreate fills the title, rating and poster from the launching
 * intent's extras at once, then fetches get_vod_info on a background thread and posts the body, or
 * null on any exception, back to the main thread into showDetails. showDetails replaces plot and
 * rating, records the container extension and builds the cast row. The play and download buttons
 * read the extension field only when clicked, so a click before the reply arrives uses the default
 * "mp4".
 */
package com.awkng.player.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;
import com.awkng.player.activity.player.PlayerMovieActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import app.adapter.ItemCallback;
import app.adapter.MultiTypeAdapter;
import app.model.PosterItem;
import app.network.ApiHelper;
import app.network.HttpHelper;
import app.ui.Images;

/* Movie details (stream_id / stream_name / stream_icon / stream_rating extras; get_vod_info from the panel): poster,
 * plot, the cast row (MultiTypeAdapter type 0) and play. */
public class DetailsMovieActivity extends Activity {
    public TextView titleView;
    public TextView plotView;
    public TextView ratingView;
    public ImageView posterView;
    public View playButton;
    public View progressBar;
    public RecyclerView posterRow;
    /**
     * Cast entries (PosterItem) that showDetails fills; the same list object is handed to both the
     * adapter and ItemCallback.
     */
    public ArrayList posters = new ArrayList();
    // From the details reply: the file extension the player asks for.
    public String extension = "mp4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_movie);
        Intent in = getIntent();
        titleView = findViewById(R.id.details_title);
        plotView = findViewById(R.id.details_plot);
        ratingView = findViewById(R.id.details_rating);
        posterView = findViewById(R.id.details_poster);
        progressBar = findViewById(R.id.list_progress);
        posterRow = findViewById(R.id.rv_posters);
        posterRow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        titleView.setText(in.getStringExtra("stream_name"));
        ratingView.setText(in.getStringExtra("stream_rating"));
        // The poster loads only for a non-empty stream_icon extra; a missing or empty one leaves
        // the layout's image.
        if (!TextUtils.isEmpty(in.getStringExtra("stream_icon"))) {
            Images.picasso(this).load(in.getStringExtra("stream_icon")).into(posterView);
        }
        playButton = findViewById(R.id.btn_play);
        // The lambda reads extension at click time, so a click after showDetails passes the
        // reply's extension rather than the initial value.
        playButton.setOnClickListener(v -> startActivity(new Intent(this, PlayerMovieActivity.class)
                .putExtra("stream_id", in.getStringExtra("stream_id"))
                .putExtra("stream_name", in.getStringExtra("stream_name"))
                .putExtra("container_extension", extension)));
        // Download queues this movie (DownloadService).
        findViewById(R.id.btn_download).setOnClickListener(v -> DownloadService.enqueue(this, "movie", in.getStringExtra("stream_name"), in.getStringExtra("stream_id"), extension));
        String url = ApiHelper.apiUrl(this, "get_vod_info") + "&vod_id=" + ApiHelper.encode(in.getStringExtra("stream_id"));
        Handler main = new Handler(Looper.getMainLooper());
        // The request runs off the main thread, and the main-looper Handler brings the result back
        // because views may only be touched on the main thread.
        new Thread(() -> {
            String body;
            try {
                body = HttpHelper.request(url, null);
            } catch (Exception e) {
                // Any failure becomes a null body; parsing null in showDetails then throws and
                // takes its error path.
                body = null;
            }
            // body is assigned in both try and catch, so it is not effectively final; this final
            // copy is what the lambda can capture.
            String reply = body;
            main.post(() -> showDetails(reply));
        }).start();
    }

    /* Shows plot and rating from the get_vod_info reply and the cast as the poster row; a failed reply keeps the extras. */
    void showDetails(String reply) {
        progressBar.setVisibility(View.GONE);
        try {
            // A missing key or a value of the wrong type throws a RuntimeException that the catch
            // takes. Steps done before the throw stay done, so rating may already be replaced, and
            // extension changes only if every earlier lookup succeeded.
            JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
            JsonObject info = o.getAsJsonObject("info");
            plotView.setText(info.get("plot").getAsString());
            ratingView.setText(info.get("rating").getAsString());
            extension = o.getAsJsonObject("movie_data").get("container_extension").getAsString();
            // Cast is one comma-separated string. For example "Ann Lee, Bo," gives "Ann Lee" with
            // "/Ann_Lee.jpg" and "Bo" with "/Bo.jpg", and the blank piece after the last comma is
            // skipped.
            for (String name : info.get("cast").getAsString().split(",")) {
                if (!name.trim().isEmpty()) {
                    posters.add(new PosterItem(name.trim(), "/" + name.trim().replace(' ', '_') + ".jpg"));
                }
            }
        } catch (RuntimeException e) {
            // The error text overwrites the plot, even if the plot was set before the failing
            // step.
            plotView.setText(R.string.error_request_failed);
        }
        // Set after the try so that a failed reply still gets an adapter, holding whatever cast
        // entries were added before the failure.
        posterRow.setAdapter(new MultiTypeAdapter(posters, new ItemCallback(this, posters), 0));
    }

    /* Reloads the shown movie's details. */
    public void reloadDetails() {
        // recreate() rebuilds the activity, so onCreate runs again with the same intent, starts a
        // new request and begins with a fresh posters list.
        recreate();
    }
}
