package com.awkng.player.activity.setting;

import android.app.Activity;
import android.os.Bundle;



/* Home screen theme setting. */
public class SettingUIActivity extends Activity {
    public static int INIT_MARKER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
