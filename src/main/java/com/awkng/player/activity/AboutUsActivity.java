package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;



/* About the app. */
public class AboutUsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
