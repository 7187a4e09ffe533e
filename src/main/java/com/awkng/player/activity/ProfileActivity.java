package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;



/* Account profile (expiry, connections). */
public class ProfileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
