/*
 * Lists the saved accounts and signs in again with whichever row is tapped. onCreate wires the
 * list, the empty view and the back button, then starts ActivityTask 4. onItemSelected uses the
 * account's serverType to choose between a playlist download and an Xtream login, and both report
 * to LoginResultCallback mode 2. updateVisibility switches between the empty view and the list
 * according to whether users holds entries.
 */
package com.awkng.player.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.async.ActivityTask;
import app.asynctask.LoginTask;
import app.asynctask.PlaylistTask;
import app.base.BaseActivityHolder;
import app.handlers.LoginResultCallback;
import app.model.UserAccount;
import app.network.ApiHelper;
import com.awkng.player.R;
import app.data.PreferencesHelper;
import java.util.ArrayList;

/* Saved accounts list (extra from = "" | "app"): a row logs in again with that account (Xtream login, or the
 * playlist download for playlist accounts), reported through LoginResultCallback mode 2. */
public class UsersListActivity extends BaseActivityHolder implements v2.SelectionCallback.ItemSelectedListener {
    public ArrayList users = new ArrayList();
    public PreferencesHelper prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_list);
        prefs = new PreferencesHelper(this);
        progressDialog = new ProgressDialog(this);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_empty);
        // This screen offers no way to add an account.
        findViewById(R.id.btn_add).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(v -> {
            // CLEAR_TOP brings an existing SelectPlayerActivity forward and drops the screens
            // above it; finish() then removes this one as well.
            startActivity(new Intent(this, SelectPlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("from", ""));
            finish();
        });
        new ActivityTask(4, this).execute(new String[0]);
    }

    /* A row was tapped: index in users. */
    @Override
    public void onItemSelected(int index) {
        // index must be a valid position in users, and every entry there is cast to UserAccount.
        UserAccount user = (UserAccount) users.get(index);
        if ("playlist".equals(user.serverType)) {
            // A playlist account downloads its own url and passes only its accountId to the
            // callback.
            new PlaylistTask(new LoginResultCallback(this, user.accountId, 2), this, user.url).execute();
        } else {
            new LoginTask(new LoginResultCallback(this, user, 2), user.url, ApiHelper.loginBody(user.username, user.password)).execute();
        }
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = users.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
