/*
 * Builds one radio button per theme at runtime, tags each with its stored key, and checks the one
 * whose key equals the current theme. Save writes the checked button's tag as ui_theme, swaps the
 * progress bar for the save area, and 500 ms later runs ActivityUiRunnable kind 1 on the main
 * looper.
 */
package com.awkng.player.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.ui.listeners.ActivityUiRunnable;

/* Home screen theme setting: one choice per theme; Save stores "ui_theme" (read by ViewUtils.openMainScreen). */
public class SettingUIActivity extends Activity {
    public static int INIT_MARKER;
    /**
     * THEMES and TITLES are parallel arrays: index i pairs a stored key with its label, so index 1
     * stores black_panther under the title Black Panther.
     */
    public static final String[] THEMES = {"one_ui", "black_panther", "christmas", "glossy", "halloween", "movie", "vui"};
    public static final String[] TITLES = {"One UI", "Black Panther", "Christmas", "Glossy", "Halloween", "Movie", "VUI"};

    public PreferencesHelper preferences;
    public RadioGroup themeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ui);
        preferences = new PreferencesHelper(this);
        themeGroup = findViewById(R.id.rg_theme);
        String current = preferences.getTheme();
        for (int i = 0; i < THEMES.length; i++) {
            RadioButton button = new RadioButton(this);
            // Generated ids let check() and getCheckedRadioButtonId find buttons that the layout
            // does not declare.
            button.setId(View.generateViewId());
            button.setText(TITLES[i]);
            button.setTag(THEMES[i]);
            themeGroup.addView(button);
            // An unknown stored theme matches no key, so nothing is checked and save returns at
            // once until a choice is made.
            if (THEMES[i].equals(current)) {
                themeGroup.check(button.getId());
            }
        }
        findViewById(R.id.btn_save_theme).setOnClickListener(v -> save());
    }

    public void save() {
        View checked = themeGroup.findViewById(themeGroup.getCheckedRadioButtonId());
        if (checked == null) {
            return;
        }
        preferences.editor.putString("ui_theme", (String) checked.getTag()).apply();
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
        findViewById(R.id.parent_save).setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityUiRunnable(1, this), 500);
    }
}
