/*
 * Shows three automatic-update switches, read from the stored booleans auto_update_live,
 * auto_update_movies and auto_update_series, and the add-data value, read as the int add_data with
 * 1 as its default. Toggling any switch makes the cl_update_data view visible; a click on that
 * view passes the three boxes to AutoUpdateClickListener kind 1. Tapping the add-data line opens a
 * list of the values 1 to 7, and the pick goes to ActivityActionHandler. The switches come from
 * PreferencesHelper, while the add-data value comes from PlaylistPrefs.
 */
package com.awkng.player.activity.setting;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.ui.AutoUpdateClickListener;
import app.ui.listeners.ActivityActionHandler;
import compat.BaseCompatActivity;
import storage.PlaylistPrefs;

/* Automatic catalogue update settings: the sections the home screens update when they open, and the add-data value. */
public class SettingAutomationActivity extends BaseCompatActivity {
    public static int requestCode;
    /**
     * These are the choices pickAddData offers; the first one, 1, is also what refreshUi shows
     * when add_data was never stored.
     */
    public static final int[] ADD_DATA_VALUES = {1, 2, 3, 4, 5, 6, 7};
    public PreferencesHelper sharedPref;
    public PlaylistPrefs settings;
    public CheckBox liveCheck;
    public CheckBox moviesCheck;
    public CheckBox seriesCheck;
    public TextView addDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new PreferencesHelper(this);
        settings = new PlaylistPrefs(this);
        setContentView(R.layout.activity_setting_automation);
        liveCheck = findViewById(R.id.cb_auto_live);
        moviesCheck = findViewById(R.id.cb_auto_movies);
        seriesCheck = findViewById(R.id.cb_auto_series);
        // The boxes are filled in before the change listener is attached below, so loading the
        // stored values does not make the save view reappear.
        liveCheck.setChecked(sharedPref.preferences.getBoolean("auto_update_live", false));
        moviesCheck.setChecked(sharedPref.preferences.getBoolean("auto_update_movies", false));
        seriesCheck.setChecked(sharedPref.preferences.getBoolean("auto_update_series", false));
        // The save button hides itself while saving; a changed option brings it back.
        CompoundButton.OnCheckedChangeListener changed = (b, checked) -> findViewById(R.id.cl_update_data).setVisibility(View.VISIBLE);
        liveCheck.setOnCheckedChangeListener(changed);
        moviesCheck.setOnCheckedChangeListener(changed);
        seriesCheck.setOnCheckedChangeListener(changed);
        findViewById(R.id.cl_update_data).setOnClickListener(new AutoUpdateClickListener(this, liveCheck, moviesCheck, seriesCheck, 1));
        addDataView = findViewById(R.id.tv_add_data);
        addDataView.setOnClickListener(v -> pickAddData());
        refreshUi();
    }

    /* Redraws the options from the stored values. */
    public void refreshUi() {
        addDataView.setText(getString(R.string.automation_add_data, settings.prefs.getInt("add_data", ADD_DATA_VALUES[0])));
    }

    /* Asks the add-data value; the choice goes to ActivityActionHandler.onValueSelected (add_data). */
    public void pickAddData() {
        // Each label mirrors ADD_DATA_VALUES at the same index, so the dialog's which indexes
        // straight back into the array; for example, the third row gives 3.
        String[] labels = new String[ADD_DATA_VALUES.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(ADD_DATA_VALUES[i]);
        }
        new AlertDialog.Builder(this).setItems(labels,
                (d, which) -> new ActivityActionHandler(0, this).onValueSelected(ADD_DATA_VALUES[which])).show();
    }
}
