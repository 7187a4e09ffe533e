package com.awkng.player.activity.setting;

import android.app.Activity;
import android.os.Bundle;



/* Clock format setting (24 h or 12 h). */
public class SettingTimeFormatActivity extends Activity {
    public static int INIT_MARKER;
    // Stored format (true = 12 h) and the option picked on screen.
    public boolean timeFormat;
    public boolean altFormatSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
