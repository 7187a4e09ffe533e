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

/* Christmas themed home: live TV, movies and series tiles with update bars. */
public class ChristmasUIActivity extends Activity {
    public static int CODE;

    public Kq prefs;
    public UserLoader appPrefs;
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
        prefs = new Kq(this);
        appPrefs = new UserLoader(this);
    }

    /* Shows the last update date stored under key, or that it was never (or not) updated. */
    public void updateDateState(boolean isEmpty, String key, boolean failed) {
        TextView view = dateViews.get(key);
        if (view == null) {
            return;
        }
        if (failed) {
            view.setText("Update failed");
        } else if (isEmpty) {
            view.setText("Not updated");
        } else {
            view.setText(prefs.v(key));
        }
    }

    /* Starts the live TV update; its result callback drives the live TV bar and date. */
    public void loadTv() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /* Starts the movies update; its result callback drives the movies bar and date. */
    public void loadMovies() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /* Starts the series update; its result callback drives the series bar and date. */
    public void loadSeries() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /* Updates the three sections one after the other (posted by ChristmasDeferredAction). */
    public void refreshContent() {
        loadTv();
        loadMovies();
        loadSeries();
    }
}
