package com.awkng.player.activity.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.awkng.player.R;

import app.asynctask.PageLoadTask;
import app.ui.listeners.GeneralLimitListener;
import app.work.core.TaskRunnable;
import compat.BaseCompatActivity;
import storage.PlaylistPrefs;

/* General settings: the page sizes of the live and the movie/series lists (read by PageLoadTask.limit). */
public class SettingGeneralActivity extends BaseCompatActivity {
    public static int requestCode;
    public static final int[] LIMITS = {10, 25, 50, 100, 200};
    public PlaylistPrefs settings;
    public TextView liveLimitView;
    public TextView movieLimitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_general);
        settings = new PlaylistPrefs(this);
        liveLimitView = findViewById(R.id.tv_live_limit);
        movieLimitView = findViewById(R.id.tv_movie_limit);
        liveLimitView.setOnClickListener(v -> pickLimit(0));
        movieLimitView.setOnClickListener(v -> pickLimit(1));
        refreshUi();
    }

    /* Redraws the options from the stored values. */
    public void refreshUi() {
        liveLimitView.setText(getString(R.string.general_live_limit, PageLoadTask.limit(this, true)));
        movieLimitView.setText(getString(R.string.general_movie_limit, PageLoadTask.limit(this, false)));
    }

    /* Asks the page size; kind 0 live, 1 movies and series (GeneralLimitListener kinds). */
    public void pickLimit(int kind) {
        String[] labels = new String[LIMITS.length];
        for (int i = 0; i < LIMITS.length; i++) {
            labels[i] = String.valueOf(LIMITS[i]);
        }
        new AlertDialog.Builder(this).setTitle(R.string.general_pick_limit)
                .setItems(labels, (d, which) -> saveLimit(kind, LIMITS[which])).show();
    }

    /* Stores the limit, then the saving state and, 500 ms later, the "Save Data" note (TaskRunnable 27). */
    public void saveLimit(int kind, int value) {
        new GeneralLimitListener(this, kind).onValueSelected(value);
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        findViewById(R.id.parent_layout_setting).setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(27, this), 500L);
    }
}
