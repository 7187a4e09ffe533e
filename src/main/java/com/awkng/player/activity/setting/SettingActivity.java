package com.awkng.player.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

import app.adapter.SettingAdapter;
import app.model.SettingItem;
import app.settings.CacheCleanCallback;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/* Settings menu (the rows route by their title, app.ui.ItemClickListener type 2) and the cache size. */
public class SettingActivity extends Activity {
    // Row titles; the click compares a row's title with these same strings.
    public static final int[] ROW_TITLES = {R.string.setting_wifi, R.string.setting_format, R.string.setting_notifications,
            R.string.setting_system_notifications, R.string.setting_clear_cache, R.string.setting_profile,
            R.string.setting_network_speed, R.string.setting_multi_screen, R.string.setting_automation,
            R.string.setting_time_format, R.string.setting_titled_dialog, R.string.setting_general, R.string.setting_ui, R.string.setting_about_us, R.string.setting_open_dialog};

    // Rows (SettingItem) of the menu.
    public List settingList = new ArrayList();
    // Cache size text, e.g. "12 MB"; "0 MB" when clean.
    public String cacheSize = "0 MB";
    public CacheCleanCallback cacheCleanCallback;
    public Dialog progressDialog;
    public RecyclerView recyclerView;
    public TextView cacheSizeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        cacheSizeView = findViewById(R.id.tv_cache_size);
        for (int title : ROW_TITLES) {
            settingList.add(new SettingItem(getString(title)));
        }
        recyclerView = findViewById(R.id.rv_settings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SettingAdapter((ArrayList) settingList, new SettingAdapter.Callback(this)));
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.setting_clearing_cache));
        dialog.setCancelable(false);
        progressDialog = dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        cacheSize = sizeText(size(getCacheDir()) + size(getExternalCacheDir()));
        updateViews();
    }

    /* Redraws the rows after a setting changed (e.g. the cache size). */
    public void updateViews() {
        cacheSizeView.setText(getString(R.string.setting_cache_size, cacheSize));
    }

    /* "0 MB" only for an empty cache, so any cached byte can still be cleared. */
    public static String sizeText(long bytes) {
        return bytes == 0 ? "0 MB" : String.format(Locale.US, "%.2f MB", bytes / 1048576.0);
    }

    public static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                total += size(f);
            }
        }
        return total;
    }
}
