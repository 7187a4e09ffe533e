/*
 * Reopens a saved playlist account. It looks up the account by the "name" extra, or by the current
 * account when the extra is absent, then runs PlaylistTask on that account's url, with
 * LoginResultCallback receiving the result under the same name.
 */
package com.awkng.player.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.asynctask.PlaylistTask;
import app.base.BaseActivityHolder;
import app.data.UserLoader;
import app.handlers.LoginResultCallback;
import app.model.UserAccount;
import com.awkng.player.R;
import app.data.PreferencesHelper;

/* Reloads a saved playlist account (extra "name", else the current account) and opens the playlist home
 * (LoginResultCallback mode 0). */
public class GetActivity extends BaseActivityHolder {
    public PreferencesHelper prefs;
    public UserLoader dataStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get);
        prefs = new PreferencesHelper(this);
        dataStore = new UserLoader(this);
        progressDialog = new ProgressDialog(this);
        String name = getIntent().getStringExtra("name");
        if (name == null) {
            name = prefs.getCurrentAccount();
        }
        UserAccount user = dataStore.getUser(name);
        // An unknown name gives no account, so the task still runs, but with an empty url.
        new PlaylistTask(new LoginResultCallback(this, name, 0), this, user == null ? "" : user.url).execute();
    }
}
