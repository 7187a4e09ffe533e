package com.awkng.player.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.adapter.ItemClickListener;
import app.ui.listeners.TimeFormatClickListener;

/* Clock format setting (24 h or 12 h), stored as "time_format" (read through PreferencesHelper.getTimeFormat()). */
public class SettingTimeFormatActivity extends Activity {
    public static int INIT_MARKER;
    // Stored format (true = 12 h) and the option picked on screen.
    public boolean timeFormat;
    public boolean altFormatSelected;
    public PreferencesHelper preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_time_format);
        preferences = new PreferencesHelper(this);
        timeFormat = preferences.preferences.getBoolean("time_format", false);
        altFormatSelected = timeFormat;
        RadioButton hours24 = findViewById(R.id.rb_time_24);
        RadioButton hours12 = findViewById(R.id.rb_time_12);
        hours24.setChecked(!timeFormat);
        hours12.setChecked(timeFormat);
        hours24.setOnClickListener(new TimeFormatClickListener(this, 1));
        hours12.setOnClickListener(new TimeFormatClickListener(this, 2));
        // Any kind past 21 is the time-format save branch.
        findViewById(R.id.btn_time_save).setOnClickListener(new ItemClickListener(this, 22, preferences));
        findViewById(R.id.btn_time_back).setOnClickListener(new TimeFormatClickListener(this, 0));
    }
}
