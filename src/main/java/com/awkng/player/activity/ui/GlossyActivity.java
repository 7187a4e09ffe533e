package com.awkng.player.activity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.home.HomeActivity;
import app.home.HomeScreen;
import app.ui.listeners.ActivityUiRunnable;

/* "Glossy" themed home: the buttons to the other screens, the shared first load and the home dialog (no update or logout). */
public class GlossyActivity extends HomeActivity {
    public static int INIT_MARKER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glossy);
        HomeScreen.wire(this, dateViews, null);
        tvProgressBar = findViewById(R.id.pb_tv);
        seriesProgressBar = findViewById(R.id.pb_series);
        ProgressBar moviesBar = findViewById(R.id.pb_movies);
        PreferencesHelper prefs = new PreferencesHelper(this);
        // A loaded section stores and shows its date and hides its bar at once (no ticker of its own).
        loadNew(prefs, moviesBar, tvHandler, i -> () -> {
            prefs.markUpdated(HomeScreen.DATE_KEYS[i]);
            showDate(prefs, false, HomeScreen.DATE_KEYS[i], false);
            (i == 0 ? tvProgressBar : i == 1 ? moviesBar : seriesProgressBar).setVisibility(View.GONE);
        });
        tvHandler.post(new ActivityUiRunnable(4, this));
    }
}
