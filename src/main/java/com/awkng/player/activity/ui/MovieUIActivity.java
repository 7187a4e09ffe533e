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

/* Movie themed home: poster slideshow with blurred background, plus the three update bars. */
public class MovieUIActivity extends Activity {
    public static int INIT_MARKER;

    public Kq preferences;
    public UserLoader dataHelper;
    public Dialog loadingDialog;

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

    // Poster slideshow: slideRunnable shows the next poster every 20 s.
    public Handler slideHandler = new Handler(Looper.getMainLooper());
    public Runnable slideRunnable;
    public int slideIndex;
    // Set while a reload waits for the blurred background to finish.
    public Boolean reloadPending = Boolean.FALSE;

    // Date labels by prefs key ("date_tv", "date_movies", "date_series").
    private final HashMap<String, TextView> dateViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new Kq(this);
        dataHelper = new UserLoader(this);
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
    public void reloadTv() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /* Starts the movies update; its result callback drives the movies bar and date. */
    public void reloadMovies() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /* Starts the series update; its result callback drives the series bar and date. */
    public void reloadSeries() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /* Shows the next poster of the slideshow. */
    public void showSlide() {
        slideIndex++;
    }

    /* Reloads the screen's content once the blurred background is ready. */
    public static void reloadContent(MovieUIActivity activity) {
        activity.reloadPending = Boolean.FALSE;
        activity.showSlide();
    }
}
