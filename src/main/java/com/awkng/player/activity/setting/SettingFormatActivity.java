package com.awkng.player.activity.setting;

import android.os.Bundle;

import compat.BaseCompatActivity;

/* Stream format setting (0 default, 1 ts, 2 m3u8). */
public class SettingFormatActivity extends BaseCompatActivity {
    public static int INIT_MARKER;
    public int selectedFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
