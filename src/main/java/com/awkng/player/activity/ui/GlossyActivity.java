package com.awkng.player.activity.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.awkng.player.R;

import java.util.HashMap;

import app.home.HomeScreen;
import app.ui.listeners.ActivityUiRunnable;

/* "Glossy" themed home: the buttons to the other screens and the home dialog (no update or logout code in the tree). */
public class GlossyActivity extends Activity {
    public static int INIT_MARKER;

    private final HashMap<String, TextView> dateViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glossy);
        HomeScreen.wire(this, dateViews, null);
        new Handler(Looper.getMainLooper()).post(new ActivityUiRunnable(4, this));
    }
}
