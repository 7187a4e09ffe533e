package com.awkng.player.activity;

import android.app.Dialog;
import android.os.Bundle;

import app.base.BaseActivityHolder;
import com.google.android.gms.internal.ads.Kq;

/* Device-code sign-in (shows the device id to register on the panel). */
public class SignInDeviceActivity extends BaseActivityHolder {
    public String deviceId;
    public Dialog progressDialog;
    public Kq prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new Kq(this);
    }
}
