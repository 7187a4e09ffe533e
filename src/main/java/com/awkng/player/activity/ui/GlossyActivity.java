package com.awkng.player.activity.ui;

import android.app.Activity;
import android.os.Bundle;



/* "Glossy" themed home. */
public class GlossyActivity extends Activity {
    public static int INIT_MARKER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
