/*
 * Shows three radio options and checks the one that matches the stored stream format. Each option
 * and the back button report to FormatOptionClickListener with their own kind, and Save hands the
 * preferences to ItemClickListener kind 20.
 */
package com.awkng.player.activity.setting;

import android.os.Bundle;
import android.widget.RadioButton;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.adapter.ItemClickListener;
import app.ui.listeners.FormatOptionClickListener;
import compat.BaseCompatActivity;

/* Stream format setting (0 default, 1 ts, 2 m3u8). */
public class SettingFormatActivity extends BaseCompatActivity {
    public static int INIT_MARKER;
    public int selectedFormat;
    public PreferencesHelper preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_format);
        preferences = new PreferencesHelper(this);
        selectedFormat = preferences.getStreamFormat();
        // Option kinds 1, 2, 3 give formats 0, 1, 2.
        int[] options = {R.id.rb_format_default, R.id.rb_format_ts, R.id.rb_format_m3u8};
        // Index i is both the format compared with selectedFormat and the listener kind minus one;
        // a stored value outside 0 to 2 leaves every option unchecked.
        for (int i = 0; i < options.length; i++) {
            RadioButton option = findViewById(options[i]);
            option.setOnClickListener(new FormatOptionClickListener(this, i + 1));
            option.setChecked(i == selectedFormat);
        }
        findViewById(R.id.btn_format_save).setOnClickListener(new ItemClickListener(this, 20, preferences));
        findViewById(R.id.btn_format_back).setOnClickListener(new FormatOptionClickListener(this, 0));
    }
}
