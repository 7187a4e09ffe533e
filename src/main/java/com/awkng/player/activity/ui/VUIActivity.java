package com.awkng.player.activity.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import app.data.PreferencesHelper;

import app.data.UserLoader;
import com.awkng.player.R;
import app.asynctask.CatalogueTask;
import app.home.HomeActivity;
import app.home.HomeScreen;
import app.player.callbacks.*;
import app.ui.listeners.ActivityUiRunnable;

/* "V UI" themed home: live TV, movies and series tiles with update bars. */
public class VUIActivity extends HomeActivity {
    public static int INIT_MARKER;

    public PreferencesHelper prefs;
    public UserLoader dbHelper;
    public Dialog loadingDialog;

    // Movies' update bar and tick handler (live TV and series: HomeActivity).
    public int moviesProgress;
    public ProgressBar moviesProgressBar;
    public Handler moviesHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PreferencesHelper(this);
        dbHelper = new UserLoader(this);
        setContentView(R.layout.activity_vui);
        loadingDialog = HomeScreen.loadingDialog(this);
        moviesProgressBar = findViewById(R.id.pb_movies);
        setUpHome(new VUiActionCallback(this, 0), i -> new VUiLongClickListener(this, i));
        loadNew(prefs, moviesProgressBar, moviesHandler, i -> new VUiProgressTask(this, i));
        CatalogueTask.relogin(this, new VUIMoviesResultCallback(this, 0));
        tvHandler.post(new ActivityUiRunnable(9, this));
    }

    /* Shows the last update date stored under key, or that it was never (or not) updated. */
    public void updateDateState(boolean isEmpty, String key, boolean failed) {
        showDate(prefs, isEmpty, key, failed);
    }

    /* Starts the live TV update; its result callback drives the live TV bar and date. */
    public void updateTv() {
        new CatalogueTask(this, 0, new VUISeriesResultCallback(this, 1)).execute();
    }

    /* Starts the movies update; its result callback drives the movies bar and date. */
    public void updateMovies() {
        new CatalogueTask(this, 1, new VUIMoviesResultCallback(this, 1)).execute();
    }

    /* Starts the series update; its result callback drives the series bar and date. */
    public void updateSeries() {
        new CatalogueTask(this, 2, new VUISeriesResultCallback(this, 0)).execute();
    }
}
