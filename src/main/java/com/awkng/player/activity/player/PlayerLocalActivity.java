package com.awkng.player.activity.player;

import android.app.Activity;
import android.os.Bundle;



/* Video player screen (Local). */
public class PlayerLocalActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
