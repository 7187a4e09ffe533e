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

/* "Black Panther" themed home: live TV, movies and series tiles with update bars. */
public class BlackPantherActivity extends HomeActivity {
    public static int INIT_MARKER;

    public PreferencesHelper preferences;
    public UserLoader dbHelper;
    public Dialog loadingDialog;

    // Movies' update bar and tick handler (live TV and series: HomeActivity).
    public int movieProgress;
    public ProgressBar movieProgressBar;
    public Handler movieHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new PreferencesHelper(this);
        dbHelper = new UserLoader(this);
        setContentView(R.layout.activity_black_panther);
        loadingDialog = HomeScreen.loadingDialog(this);
        movieProgressBar = findViewById(R.id.pb_movies);
        setUpHome(new BlackPantherActionCallback(this, 0), i -> new BlackPantherLongClickListener(this, i));
        loadNew(preferences, movieProgressBar, movieHandler, i -> new BlackPantherProgressTask(this, i));
        CatalogueTask.relogin(this, new BlackPantherLoginCallback(this, 0));
        tvHandler.post(new ActivityUiRunnable(3, this));
    }

    /* Shows the last update date stored under key, or that it was never (or not) updated. */
    public void updateDateStatus(boolean isEmpty, String key, boolean failed) {
        showDate(preferences, isEmpty, key, failed);
    }

    /* Starts the live TV update; its result callback drives the live TV bar and date. */
    public void updateTv() {
        new CatalogueTask(this, 0, new BlackPantherResultCallback(this, 1)).execute();
    }

    /* Starts the movies update; its result callback drives the movies bar and date. */
    public void updateMovies() {
        new CatalogueTask(this, 1, new BlackPantherLoginCallback(this, 1)).execute();
    }

    /* Starts the series update; its result callback drives the series bar and date. */
    public void updateSeries() {
        new CatalogueTask(this, 2, new BlackPantherResultCallback(this, 0)).execute();
    }
}
