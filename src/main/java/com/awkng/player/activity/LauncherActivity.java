package com.awkng.player.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.data.UserLoader;
import app.handlers.LauncherDialogClickListener;
import app.handlers.LauncherKeyListener;
import app.handlers.LauncherNavigationTask;
import app.utils.ViewUtils;

/*
 * Start screen: reads the stored login type and routes to its screen through LauncherNavigationTask
 * (0 single stream, 1 local videos, 2 playlist, 3 not signed in → proceed, other → themed home).
 * Screens that need the provider's server show a retry/exit dialog when there is no network.
 */
public class LauncherActivity extends Activity {
    public static int STATE;

    // Splash time before the route is taken.
    static final long START_DELAY = 1000L;

    public PreferencesHelper prefs;
    public View progressView;
    public AlertDialog errorDialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        progressView = findViewById(R.id.launcher_progress);
        prefs = new PreferencesHelper(this);
        start();
    }

    /* The LauncherNavigationTask mode for a stored login type. */
    public static int modeFor(String loginType) {
        if (loginType == null) {
            return 3;
        }
        switch (loginType) {
            case "single_stream":
                return 0;
            case "videos":
                return 1;
            case "playlist":
                return 2;
            case "":
            case "none":
                return 3;
            default:
                // "one_ui", "stream": an Xtream account, its themed home screen.
                return 4;
        }
    }

    /* Checks the network when the route needs the server, then posts the route. */
    void start() {
        int mode = modeFor(prefs.getLoginType());
        if ((mode == 2 || mode == 4) && !ViewUtils.isNetworkConnected(this)) {
            showNetworkError();
            return;
        }
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        handler.postDelayed(new LauncherNavigationTask(this, mode), START_DELAY);
    }

    void showNetworkError() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        errorDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.error_no_network))
                .setCancelable(false)
                .setPositiveButton("Retry", new LauncherDialogClickListener(this, 0))
                .setNegativeButton("Exit", new LauncherDialogClickListener(this, 1))
                .setOnKeyListener(new LauncherKeyListener(this, true))
                .create();
        errorDialog.show();
    }

    /* Runs the start-up checks again (retry button or OK key of the error dialog). */
    public void retry() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        errorDialog = null;
        start();
    }

    /* Nobody is signed in: saved accounts go to the accounts list, else to the login-method grid. */
    public static void proceed(LauncherActivity activity) {
        boolean hasUsers = !new UserLoader(activity).getUsers().isEmpty();
        Intent intent = new Intent(activity, hasUsers ? UsersListActivity.class : SelectPlayerActivity.class);
        intent.putExtra("from", "");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        super.onDestroy();
    }
}
