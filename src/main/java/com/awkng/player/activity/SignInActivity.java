package com.awkng.player.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.adapter.ProgrammeListAdapter;
import app.data.UserLoader;
import com.google.android.gms.internal.ads.Kq;

/* Xtream sign-in: name, username, password and server (from the list or a custom URL). */
public class SignInActivity extends Activity {
    public EditText nameInput;
    public EditText usernameInput;
    public EditText passwordInput;
    public EditText urlInput;
    // The custom-URL field's layout, shown only for the first server option.
    public View serverLayout;
    // The server options; its selected row's url is used when serverLayout is hidden.
    public ProgrammeListAdapter serverAdapter;
    public boolean passwordVisible;
    // TRUE when the panel answered as XUI (stored as login type "one_ui").
    public Boolean isXui = Boolean.FALSE;
    public Dialog progressDialog;
    public Kq sharedPrefs;
    public UserLoader database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefs = new Kq(this);
        database = new UserLoader(this);
    }

    /* Enables or disables the form while signing in. */
    public static void setFormEnabled(SignInActivity activity, boolean enabled) {
        EditText[] inputs = {activity.nameInput, activity.usernameInput, activity.passwordInput, activity.urlInput};
        for (EditText input : inputs) {
            if (input != null) {
                input.setEnabled(enabled);
            }
        }
    }
}
