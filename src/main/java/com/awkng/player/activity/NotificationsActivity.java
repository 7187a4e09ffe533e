package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;



/* Notifications list. */
public class NotificationsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
