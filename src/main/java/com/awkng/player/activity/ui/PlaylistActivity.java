package com.awkng.player.activity.ui;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.internal.ads.Kq;

/* Home of an M3U playlist account (live, movies, multi-screen). */
public class PlaylistActivity extends Activity {
    public Kq store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        store = new Kq(this);
    }
}
