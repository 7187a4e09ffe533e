package com.awkng.player.activity;

import android.app.Dialog;
import android.os.Bundle;

import app.base.BaseActivityHolder;
import app.data.UserLoader;
import com.google.android.gms.internal.ads.Kq;

/* Reloads a saved playlist account and opens the playlist home. */
public class GetActivity extends BaseActivityHolder {
    public Dialog progressDialog;
    public Kq prefs;
    public UserLoader dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new Kq(this);
        dataStore = new UserLoader(this);
    }
}
