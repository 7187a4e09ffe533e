/*
 * Displays the about layout and nothing else; no views are looked up and no state is kept.
 */
package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;

import com.awkng.player.R;

/* About the app. */
public class AboutUsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
