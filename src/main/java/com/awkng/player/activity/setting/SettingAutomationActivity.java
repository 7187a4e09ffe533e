package com.awkng.player.activity.setting;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Kq;
import compat.BaseCompatActivity;
import storage.PlaylistPrefs;

/* Automatic catalogue update settings. */
public class SettingAutomationActivity extends BaseCompatActivity {
    public static int requestCode;
    public Kq sharedPref;
    public PlaylistPrefs settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new Kq(this);
    }

    /* Redraws the options from the stored values. */
    public void refreshUi() {
    }
}
