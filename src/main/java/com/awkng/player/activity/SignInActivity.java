package com.awkng.player.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

import java.util.ArrayList;

import app.adapter.ItemClickListener;
import app.adapter.ProgrammeListAdapter;
import app.callback.ActivityCallback;
import app.constants.AppConstants;
import app.data.UserLoader;
import app.handlers.SignInClickListener;
import app.model.ServerItem;
import app.model.SignInOption;
import app.model.UserAccount;
import app.data.PreferencesHelper;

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
    // TRUE for the Xtream login (SelectPlayer from="xtream", stored as login type "one_ui"); FALSE for from="stream".
    public Boolean isXui = Boolean.FALSE;
    public Dialog progressDialog;
    public PreferencesHelper sharedPrefs;
    public UserLoader database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        sharedPrefs = new PreferencesHelper(this);
        database = new UserLoader(this);
        isXui = "xtream".equals(getIntent().getStringExtra("from"));
        // The refused servers shipped with the app, loaded once.
        if (AppConstants.blacklist.isEmpty()) {
            for (String host : getResources().getStringArray(R.array.blacklist)) {
                AppConstants.blacklist.add(new ServerItem(host, host));
            }
        }

        nameInput = findViewById(R.id.et_name);
        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);
        urlInput = findViewById(R.id.et_url);
        serverLayout = findViewById(R.id.ll_server_url);

        // Option 0 is the custom URL; the others are the servers of the saved Xtream accounts.
        ArrayList<SignInOption> options = new ArrayList<>();
        options.add(new SignInOption(getString(R.string.sign_in_custom_url)));
        ArrayList<String> urls = new ArrayList<>();
        for (UserAccount user : database.getUsers()) {
            if (!"playlist".equals(user.serverType) && user.url != null && !user.url.isEmpty() && !urls.contains(user.url)) {
                urls.add(user.url);
                SignInOption option = new SignInOption(user.url);
                option.url = user.url;
                options.add(option);
            }
        }
        serverAdapter = new ProgrammeListAdapter(this, options, new ActivityCallback(29, this), 1);
        RecyclerView servers = findViewById(R.id.rv_servers);
        servers.setLayoutManager(new LinearLayoutManager(this));
        servers.setAdapter(serverAdapter);

        ImageView eye = findViewById(R.id.iv_password_toggle);
        eye.setOnClickListener(new ItemClickListener(this, 19, eye));
        findViewById(R.id.btn_sign_in).setOnClickListener(new SignInClickListener(this, 0));
        findViewById(R.id.btn_users_list).setOnClickListener(new SignInClickListener(this, 1));

        ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage(getString(R.string.sign_in_progress));
        progress.setCancelable(false);
        progressDialog = progress;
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
