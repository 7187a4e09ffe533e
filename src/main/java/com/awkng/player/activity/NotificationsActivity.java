package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;

import com.awkng.player.R;

/* Notifications list (the app has no notification source: the empty text). */
public class NotificationsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
    }
}
