package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;



/* Login-method grid (Xtream, M3U, device code, single URL, saved accounts, downloads, local videos). */
public class SelectPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
