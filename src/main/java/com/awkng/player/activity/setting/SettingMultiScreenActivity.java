package com.awkng.player.activity.setting;

import android.os.Bundle;

import com.google.android.gms.internal.ads.Kq;
import compat.BaseCompatActivity;

/* Multi-screen layout setting. */
public class SettingMultiScreenActivity extends BaseCompatActivity {
    public static int INIT_MARKER;
    public Kq settingsPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsPref = new Kq(this);
    }

    /* Applies the saved multi-screen layout. */
    public void applySettings() {
    }
}
