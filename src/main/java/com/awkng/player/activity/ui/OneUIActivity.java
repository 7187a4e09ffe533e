package com.awkng.player.activity.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Kq;

import java.util.HashMap;

import app.data.UserLoader;
import com.awkng.player.R;
import app.asynctask.CatalogueTask;
import app.home.HomeScreen;
import app.home.SectionLoadListener;
import app.player.callbacks.*;
import app.ui.listeners.ActivityUiRunnable;

/* "One UI" themed home: live TV, movies and series tiles with update bars. */
public class OneUIActivity extends Activity {
    public static int screenMode;

    public Kq preferences;
    public UserLoader databaseHelper;
    public Dialog progressDialog;

    // Update bars of the three sections (live TV, movies, series) and their tick handlers.
    public int tvProgress;
    public ProgressBar tvProgressBar;
    public Handler tvHandler = new Handler(Looper.getMainLooper());
    public int moviesProgress;
    public ProgressBar moviesProgressBar;
    public Handler moviesHandler = new Handler(Looper.getMainLooper());
    public int seriesProgress;
    public ProgressBar seriesProgressBar;
    public Handler seriesHandler = new Handler(Looper.getMainLooper());

    // Date labels by prefs key ("date_tv", "date_movies", "date_series").
    private final HashMap<String, TextView> dateViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Kq(this);
        databaseHelper = new UserLoader(this);
        setContentView(R.layout.activity_one_ui);
        progressDialog = HomeScreen.loadingDialog(this);
        tvProgressBar = findViewById(R.id.pb_tv);
        moviesProgressBar = findViewById(R.id.pb_movies);
        seriesProgressBar = findViewById(R.id.pb_series);
        HomeScreen.wire(this, dateViews, new LogoutCallback(this, 0));
        for (int i = 0; i < 3; i++) {
            dateViews.get(HomeScreen.DATE_KEYS[i]).setOnLongClickListener(new DateLongClickListener(this, i));
        }
        // A section never loaded, or set to auto-update (SettingAutomation), is loaded and filled by the one-pass ticker (which stores its date).
        for (int i = 0; i < 3; i++) {
            if (HomeScreen.shouldLoad(preferences, i)) {
                ProgressBar bar = i == 0 ? tvProgressBar : i == 1 ? moviesProgressBar : seriesProgressBar;
                Handler handler = i == 0 ? tvHandler : i == 1 ? moviesHandler : seriesHandler;
                new CatalogueTask(this, i, new SectionLoadListener(this, HomeScreen.DATE_KEYS[i], bar, handler,
                        new OneUIProgressRunnable(this, i), null, false)).execute();
            }
        }
        CatalogueTask.relogin(this, new OneUIMovieLoadCallback(this, 0));
        tvHandler.post(new ActivityUiRunnable(7, this));
    }

    /* Shows the last update date stored under key, or that it was never (or not) updated. */
    public void updateDateStatus(boolean isEmpty, String key, boolean failed) {
        TextView view = dateViews.get(key);
        if (view == null) {
            return;
        }
        if (failed) {
            view.setText("Update failed");
        } else if (isEmpty) {
            view.setText("Not updated");
        } else {
            view.setText(preferences.v(key));
        }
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
