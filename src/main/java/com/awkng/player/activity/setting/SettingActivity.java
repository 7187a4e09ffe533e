package com.awkng.player.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import app.settings.CacheCleanCallback;
import java.util.ArrayList;
import java.util.List;

/* Settings menu (the rows route by their title). */
public class SettingActivity extends Activity {
    // Rows (I2.SettingItem) of the menu.
    public List settingList = new ArrayList();
    // Cache size text, e.g. "12 MB"; "0 MB" when clean.
    public String cacheSize = "0 MB";
    public CacheCleanCallback cacheCleanCallback;
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* Redraws the rows after a setting changed (e.g. the cache size). */
    public void updateViews() {
    }
}
