/*
 * Shows the stored is_screen flag as a check box and an on/off state line. Save passes the check
 * box to ItemClickListener kind 21, while Apply and Back go to MultiScreenClickListener kinds 1
 * and 0. applySettings runs at creation and redraws everything from the stored flag.
 */
package com.awkng.player.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.adapter.ItemClickListener;
import app.ui.listeners.MultiScreenClickListener;
import compat.BaseCompatActivity;

/* Multi-screen layout setting ("is_screen"). */
public class SettingMultiScreenActivity extends BaseCompatActivity {
    public static int INIT_MARKER;
    public PreferencesHelper settingsPref;
    public CheckBox screenCheck;
    public TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsPref = new PreferencesHelper(this);
        setContentView(R.layout.activity_setting_multi_screen);
        screenCheck = findViewById(R.id.cb_multi_screen);
        stateView = findViewById(R.id.tv_multi_screen_state);
        findViewById(R.id.btn_multi_save).setOnClickListener(new ItemClickListener(this, 21, screenCheck));
        findViewById(R.id.btn_multi_apply).setOnClickListener(new MultiScreenClickListener(this, 1));
        findViewById(R.id.btn_multi_back).setOnClickListener(new MultiScreenClickListener(this, 0));
        applySettings();
    }

    /* Applies the saved multi-screen layout: the switch and the state line show the stored value again. */
    public void applySettings() {
        // The flag is read from storage, not from the check box, so an unsaved tick is replaced by
        // the stored value; a missing key counts as off.
        boolean on = settingsPref.preferences.getBoolean("is_screen", false);
        screenCheck.setChecked(on);
        stateView.setText(on ? R.string.multi_screen_on : R.string.multi_screen_off);
        // This ends the applying state: the progress view goes away and the save area comes back.
        findViewById(R.id.progress_apply).setVisibility(View.GONE);
        findViewById(R.id.parent_save).setVisibility(View.VISIBLE);
    }
}
