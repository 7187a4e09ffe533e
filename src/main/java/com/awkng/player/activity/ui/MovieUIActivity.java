package com.awkng.player.activity.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.data.PreferencesHelper;

import app.data.UserLoader;
import com.awkng.player.R;
import app.asynctask.CatalogueTask;
import app.home.HomeActivity;
import app.home.HomeScreen;
import app.player.callbacks.*;
import app.constants.AppConstants;
import app.ui.Images;

/* Movie themed home: poster slideshow with blurred background, plus the three update bars. */
public class MovieUIActivity extends HomeActivity {
    public static int INIT_MARKER;

    public PreferencesHelper preferences;
    public UserLoader dataHelper;
    public Dialog loadingDialog;

    // Movies' update bar and tick handler (live TV and series: HomeActivity).
    public int moviesProgress;
    public ProgressBar moviesProgressBar;
    public Handler moviesHandler = new Handler(Looper.getMainLooper());

    // Poster slideshow: slideRunnable shows the next poster every 20 s.
    public Handler slideHandler = new Handler(Looper.getMainLooper());
    public Runnable slideRunnable;
    public ImageView banner, background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new PreferencesHelper(this);
        dataHelper = new UserLoader(this);
        setContentView(R.layout.activity_movie_ui);
        loadingDialog = HomeScreen.loadingDialog(this);
        moviesProgressBar = findViewById(R.id.pb_movies);
        setUpHome(new MovieActionHandler(this, 0), i -> new MovieDateLongClickListener(this, i));
        loadNew(preferences, moviesProgressBar, moviesHandler, i -> new ProgressTicker(this, i));
        CatalogueTask.relogin(this, new MovieLoadCallback(this, 1));
        tvHandler.post(new MovieSlideshowRunner(this, 1));
        banner = findViewById(R.id.iv_movie_banner);
        background = findViewById(R.id.iv_movie_background);
        startSlides();
    }

    /* Slides: the posters of the stored movies (streambox_json json_movie). */
    void startSlides() {
        AppConstants.slideItems.clear();
        AppConstants.slideIndex = -1;
        try {
            org.json.JSONArray movies = new org.json.JSONArray(getSharedPreferences("streambox_json", Context.MODE_PRIVATE).getString("json_movie", "[]"));
            for (int i = 0; i < movies.length(); i++) {
                if (!movies.getJSONObject(i).optString("stream_icon").isEmpty()) {
                    AppConstants.slideItems.add(movies.getJSONObject(i).getString("stream_icon"));
                }
            }
        } catch (org.json.JSONException ignored) {
        }
        slideRunnable = new MovieSlideshowRunner(this, 0);
        slideHandler.post(slideRunnable);
    }

    /* Shows the last update date stored under key, or that it was never (or not) updated. */
    public void updateDateStatus(boolean isEmpty, String key, boolean failed) {
        // the first movies load gives the slideshow its posters
        if (showDate(preferences, isEmpty, key, failed) && key.equals("date_movies") && AppConstants.slideItems.isEmpty()) {
            startSlides();
        }
    }

    /* Starts the live TV update; its result callback drives the live TV bar and date. */
    public void reloadTv() {
        new CatalogueTask(this, 0, new TvSeriesLoadCallback(this, 0)).execute();
    }

    /* Starts the movies update; its result callback drives the movies bar and date. */
    public void reloadMovies() {
        new CatalogueTask(this, 1, new MovieLoadCallback(this, 0)).execute();
    }

    /* Starts the series update; its result callback drives the series bar and date. */
    public void reloadSeries() {
        new CatalogueTask(this, 2, new TvSeriesLoadCallback(this, 1)).execute();
    }

    /* Loads the current slide's poster into the banner; TvSeriesLoadCallback.onSuccess then blurs it. */
    public void showSlide() {
        findViewById(R.id.cvLoader).setVisibility(View.VISIBLE);
        Images.picasso(this).load((String) AppConstants.slideItems.get(AppConstants.slideIndex)).into(banner, new TvSeriesLoadCallback(this, 2));
    }

    /* Blurs the banner's loaded poster into the background (PosterBlurCallback → BlurTask → ActivityActionHandler 8). */
    public static void reloadContent(MovieUIActivity activity) {
        if (activity.banner.getDrawable() instanceof BitmapDrawable) {
            new PosterBlurCallback(activity).onBitmapLoaded(((BitmapDrawable) activity.banner.getDrawable()).getBitmap());
        }
    }
}
