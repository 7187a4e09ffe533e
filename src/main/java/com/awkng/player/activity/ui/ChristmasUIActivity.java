package com.awkng.player.activity.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import app.data.PreferencesHelper;

import app.data.UserLoader;
import android.view.ViewGroup;
import app.tasks.DispatchTask;
import com.jetradarmobile.snowfall.SnowfallView;
import config.FlakeParams;
import snow.Flake;
import com.awkng.player.R;
import app.asynctask.CatalogueTask;
import app.home.HomeActivity;
import app.home.HomeScreen;
import app.home.SectionLoadListener;
import app.player.callbacks.*;

/* Christmas themed home: live TV, movies and series tiles with update bars. */
public class ChristmasUIActivity extends HomeActivity {
    public static int CODE;

    public PreferencesHelper prefs;
    public UserLoader appPrefs;
    public Dialog progressDialog;

    // Movies' update bar and tick handler (live TV and series: HomeActivity).
    public int moviesProgress;
    public ProgressBar moviesProgressBar;
    public Handler moviesHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PreferencesHelper(this);
        appPrefs = new UserLoader(this);
        setContentView(R.layout.activity_christmas_ui);
        progressDialog = HomeScreen.loadingDialog(this);
        moviesProgressBar = findViewById(R.id.pb_movies);
        setUpHome(new ChristmasActionCallback(this, 0), i -> new ChristmasLongClickListener(this, i));
        // Sections never loaded or set to auto-update are loaded (refreshContent); then the home dialog.
        if (HomeScreen.shouldLoad(prefs, 0) || HomeScreen.shouldLoad(prefs, 1) || HomeScreen.shouldLoad(prefs, 2)) {
            tvHandler.post(new ChristmasDeferredAction(this, 0));
        }
        tvHandler.post(new ChristmasDeferredAction(this, 1));
        startSnow();
    }

    /* Shows the last update date stored under key, or that it was never (or not) updated. */
    public void updateDateState(boolean isEmpty, String key, boolean failed) {
        showDate(prefs, isEmpty, key, failed);
    }

    /* Starts the live TV update (its ticker counts from 0 again); its result callback drives the live TV bar and date. */
    public void loadTv() {
        tvProgress = 0;
        new CatalogueTask(this, 0, new SectionLoadListener(this, "date_tv", tvProgressBar, tvHandler, new ChristmasProgressTicker(this, 0), progressDialog, true)).execute();
    }

    /* Starts the movies update (its ticker counts from 0 again); its result callback drives the movies bar and date. */
    public void loadMovies() {
        moviesProgress = 0;
        new CatalogueTask(this, 1, new SectionLoadListener(this, "date_movies", moviesProgressBar, moviesHandler, new ChristmasProgressTicker(this, 1), progressDialog, true)).execute();
    }

    /* Starts the series update (its ticker counts from 0 again); its result callback drives the series bar and date. */
    public void loadSeries() {
        seriesProgress = 0;
        new CatalogueTask(this, 2, new SectionLoadListener(this, "date_series", seriesProgressBar, seriesHandler, new ChristmasProgressTicker(this, 2), progressDialog, true)).execute();
    }

    /* Updates the three sections one after the other (posted by ChristmasDeferredAction). */
    public void refreshContent() {
        loadTv();
        loadMovies();
        loadSeries();
    }
    // Falling snow: flakes of the Snowfall view, moved one step a frame by DispatchTask kind 28.
    public SnowfallView snowView;

    public void startSnow() {
        snowView = new SnowfallView(this);
        FlakeParams params = new FlakeParams();
        params.parentHeight = 1000;
        snowView.P = new Flake[30];
        for (int i = 0; i < snowView.P.length; i++) {
            snowView.P[i] = new Flake(params);
            snowView.P[i].x = i * 30;
            snowView.P[i].reset(-(double) (i * 33));
        }
        ((ViewGroup) findViewById(android.R.id.content)).addView(snowView);
        tvHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    new DispatchTask(28, snowView).run();
                    tvHandler.postDelayed(this, 40L);
                }
            }
        });
    }
}
