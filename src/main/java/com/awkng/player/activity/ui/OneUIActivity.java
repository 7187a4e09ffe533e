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

/* "One UI" themed home: live TV, movies and series tiles with update bars. */
public class OneUIActivity extends HomeActivity {
    public static int screenMode;

    public PreferencesHelper preferences;
    public UserLoader databaseHelper;
    public Dialog progressDialog;

    // Movies' update bar and tick handler (live TV and series: HomeActivity).
    public int moviesProgress;
    public ProgressBar moviesProgressBar;
    public Handler moviesHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new PreferencesHelper(this);
        databaseHelper = new UserLoader(this);
        setContentView(R.layout.activity_one_ui);
        progressDialog = HomeScreen.loadingDialog(this);
        moviesProgressBar = findViewById(R.id.pb_movies);
        setUpHome(new LogoutCallback(this, 0), i -> new DateLongClickListener(this, i));
        loadNew(preferences, moviesProgressBar, moviesHandler, i -> new OneUIProgressRunnable(this, i));
        CatalogueTask.relogin(this, new OneUIMovieLoadCallback(this, 0));
        tvHandler.post(new ActivityUiRunnable(7, this));
    }

    /* Shows the last update date stored under key, or that it was never (or not) updated. */
    public void updateDateStatus(boolean isEmpty, String key, boolean failed) {
        showDate(preferences, isEmpty, key, failed);
    }

    /* Starts the live TV update; its result callback drives the live TV bar and date. */
    public void refreshTv() {
        new CatalogueTask(this, 0, new OneUiDateCallback(this, 1)).execute();
    }

    /* Starts the movies update; its result callback drives the movies bar and date. */
    public void refreshMovies() {
        new CatalogueTask(this, 1, new OneUIMovieLoadCallback(this, 1)).execute();
    }

    /* Starts the series update; its result callback drives the series bar and date. */
    public void refreshSeries() {
        new CatalogueTask(this, 2, new OneUiDateCallback(this, 0)).execute();
    }
}
