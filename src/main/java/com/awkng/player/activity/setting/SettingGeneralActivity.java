package com.awkng.player.activity.setting;

import android.os.Bundle;

import compat.BaseCompatActivity;
import storage.PlaylistPrefs;

/* General settings. */
public class SettingGeneralActivity extends BaseCompatActivity {
    public static int requestCode;
    public PlaylistPrefs settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Redraws the options from the stored values. */
    public void refreshUi() {
    }
}
