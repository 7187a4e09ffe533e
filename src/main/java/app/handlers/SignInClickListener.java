/*
 * Checks the SignInActivity form and starts a login request, or opens the users list, depending on
 * mode. The sign-in path first fills the URL field from the selected server option when the custom
 * URL layout is hidden. It then checks password, username and URL, marking each failing field and
 * keeping the last one for focus. An entered URL that contains any blacklisted server URL shows a
 * dialog and stops the login. LoginTask runs only with no errors and a network connection, and
 * passes its result to an ActivityCallback bound to the activity.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.awkng.player.activity.SignInActivity;
import com.awkng.player.activity.UsersListActivity;

import app.asynctask.LoginTask;
import app.callback.ActivityCallback;
import app.constants.AppConstants;
import app.dialogs.ErrorDialogHelper;
import app.model.ServerItem;
import app.model.SignInOption;
import app.network.ApiHelper;
import app.utils.ViewUtils;

/**
 * OnClickListener for SignInActivity.
 */
public final class SignInClickListener implements View.OnClickListener {

    public final SignInActivity activity;
    public final int mode;

    /**
     * @param mode 0 = sign-in button,
     *             1 = open the users list
     */
    public SignInClickListener(SignInActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        SignInActivity a = activity;
        switch (mode) {
            case 0: {
                View focusView = null;
                // Errors from an earlier attempt are cleared first, so only the current problems
                // stay marked.
                a.usernameInput.setError(null);
                a.passwordInput.setError(null);
                a.nameInput.setError(null);

                // without a custom url, the selected server's url is used
                if (a.serverLayout.getVisibility() == 8) {
                    // Visibility 8 is View.GONE. An option whose url is empty gets a fixed default
                    // address instead. selectedPosition must be a valid index into
                    // serverAdapter.items.
                    if (((SignInOption) a.serverAdapter.items.get(a.serverAdapter.selectedPosition)).url.isEmpty()) {
                        a.urlInput.setText("https://portal.example");
                    } else {
                        a.urlInput.setText(
                                ((SignInOption) a.serverAdapter.items.get(a.serverAdapter.selectedPosition)).url);
                    }
                }

                // hasError builds up across all checks with no early return, so every faulty field
                // shows its error at once. focusView ends on the last failing field in check
                // order: the URL over the username over the password.
                boolean hasError = false;
                String name = a.nameInput.getText().toString();
                String username = a.usernameInput.getText().toString();
                String password = a.passwordInput.getText().toString();
                String url = a.urlInput.getText().toString();

                if (TextUtils.isEmpty(password)) {
                    a.passwordInput.setError(ViewUtils.errorText(a.getString(2131886209)));
                    focusView = a.passwordInput;
                    hasError = true;
                }

                if (!TextUtils.isEmpty(password) && password.isEmpty()) {
                    a.passwordInput.setError(ViewUtils.errorText(a.getString(2131886219)));
                    focusView = a.passwordInput;
                    hasError = true;
                }

                // A password ending in a space is rejected with its own message; the field is read
                // again here rather than using password.
                if (a.passwordInput.getText().toString().endsWith(" ")) {
                    a.passwordInput.setError(ViewUtils.errorText(
                            a.getString(2131886217)));
                    focusView = a.passwordInput;
                    hasError = true;
                }

                if (TextUtils.isEmpty(username)) {
                    a.usernameInput.setError(ViewUtils.errorText(a.getString(2131886209)));
                    focusView = a.usernameInput;
                    hasError = true;
                } else if (TextUtils.isEmpty(name)) {
                    // When only the display name is empty it is filled from the username. This
                    // runs before the URL check and is kept even if that check fails.
                    a.nameInput.setText(a.usernameInput.getText().toString());
                }

                if (TextUtils.isEmpty(url)) {
                    a.urlInput.setError(ViewUtils.errorText(a.getString(2131886209)));
                    focusView = a.urlInput;
                    hasError = true;
                }

                // Each blacklist entry's url is matched as a substring of the entered URL. The
                // first match shows one dialog and ends the scan, and an empty blacklist skips it.
                boolean blacklisted = false;
                if (!AppConstants.blacklist.isEmpty()) {
                    for (int bi = 0; bi < AppConstants.blacklist.size(); bi++) {
                        if (a.urlInput.getText().toString()
                                .contains(((ServerItem) AppConstants.blacklist.get(bi)).url)) {
                            ErrorDialogHelper.show(a, "Blacklist", 0);
                            blacklisted = true;
                            break;
                        }
                    }
                }

                // A blacklist hit with no field error leaves focusView null, so no field gets
                // focus and only the dialog is shown.
                if (hasError || blacklisted) {
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                } else if (ViewUtils.isNetworkConnected(a)) {
                    // The URL and credentials are read from the fields again, so a URL filled in
                    // from the server list above is the one sent; ApiHelper.loginBody builds the
                    // request body.
                    new LoginTask(new ActivityCallback(29, a),
                            a.urlInput.getText().toString(),
                            ApiHelper.loginBody(a.usernameInput.getText().toString(),
                                    a.passwordInput.getText().toString())
                    ).execute(new String[0]);
                } else {
                    // With no network an error string resource is shown and no request starts.
                    ErrorDialogHelper.show(a, a.getString(2131886213), 0);
                }
                break;
            }
            default: {
                Intent intent = new Intent(a, UsersListActivity.class);
                // Finishing this screen keeps back
                // from returning to sign-in.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                a.startActivity(intent);
                a.finish();
                break;
            }
        }
    }
}
