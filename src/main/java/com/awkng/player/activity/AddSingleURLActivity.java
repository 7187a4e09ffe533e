package com.awkng.player.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import app.data.UserLoader;
import com.google.android.gms.internal.ads.Kq;

/* Saves one stream URL under a name. */
public class AddSingleURLActivity extends Activity {
    public EditText nameInput;
    public EditText urlInput;
    public Dialog progressDialog;
    public Kq sourcePrefs;
    public UserLoader database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourcePrefs = new Kq(this);
        database = new UserLoader(this);
    }

    /* Enables or disables the inputs while the URL is saved. */
    public static void setInputsEnabled(AddSingleURLActivity activity, boolean enabled) {
        if (activity.nameInput != null) {
            activity.nameInput.setEnabled(enabled);
        }
        if (activity.urlInput != null) {
            activity.urlInput.setEnabled(enabled);
        }
    }
}
