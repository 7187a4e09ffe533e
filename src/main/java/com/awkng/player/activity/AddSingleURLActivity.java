/*
 * A form screen for a stream name and URL. onCreate builds the preferences helper, the user store
 * and a progress dialog, looks up both inputs, and wires the submit and back buttons to
 * AddSingleUrlClickListener with kinds 0 and 1. setInputsEnabled switches the form off and on
 * around the save.
 */
package com.awkng.player.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.data.UserLoader;
import app.handlers.AddSingleUrlClickListener;
import app.handlers.AddSingleUrlTask;
import com.awkng.player.R;
import app.data.PreferencesHelper;

/* Saves one stream URL under a name. */
public class AddSingleURLActivity extends Activity {
    public EditText nameInput;
    public EditText urlInput;
    public Dialog progressDialog;
    public PreferencesHelper sourcePrefs;
    public UserLoader database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_single_url);
        sourcePrefs = new PreferencesHelper(this);
        database = new UserLoader(this);
        progressDialog = new ProgressDialog(this);
        nameInput = findViewById(R.id.et_stream_name);
        urlInput = findViewById(R.id.et_stream_url);
        findViewById(R.id.btn_submit).setOnClickListener(new AddSingleUrlClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new AddSingleUrlClickListener(this, 1));
    }

    /* Enables or disables the inputs while the URL is saved: the buttons give way to the progress view, and are
     * brought back by AddSingleUrlTask's restore branch. */
    public static void setInputsEnabled(AddSingleURLActivity activity, boolean enabled) {
        if (activity.nameInput != null) {
            activity.nameInput.setEnabled(enabled);
        }
        if (activity.urlInput != null) {
            activity.urlInput.setEnabled(enabled);
        }
        // Re-enabling posts AddSingleUrlTask kind 1 through a Handler instead of running it here,
        // so it runs on a later turn of the calling thread's Looper; new Handler() needs a thread
        // that has a Looper, such as the main thread.
        if (enabled) {
            new Handler().post(new AddSingleUrlTask(activity, 1));
        } else {
            // action_btn and progress are looked up on every call rather than kept in fields.
            activity.findViewById(R.id.action_btn).setVisibility(View.GONE);
            activity.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        }
    }
}
