/*
 * Shows the account details saved at login. It reads the user name, status, expiry and connection
 * limit through PreferencesHelper and puts each into its labelled string. The expiry goes through
 * expiry, which formats the stored value as a date.
 */
package com.awkng.player.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/* Account profile (expiry, connections) as stored at login. */
public class ProfileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        PreferencesHelper prefs = new PreferencesHelper(this);
        ((TextView) findViewById(R.id.tv_profile_username)).setText(getString(R.string.profile_username, prefs.getUserName()));
        ((TextView) findViewById(R.id.tv_profile_status)).setText(getString(R.string.profile_status, prefs.getString("status")));
        ((TextView) findViewById(R.id.tv_profile_expiry)).setText(getString(R.string.profile_expiry, expiry(prefs.getString("exp_date"))));
        ((TextView) findViewById(R.id.tv_profile_connections)).setText(getString(R.string.profile_connections, prefs.getString("max_connections")));
    }

    /* exp_date is unix seconds; anything else (empty, "null" = unlimited) is shown as given. */
    static String expiry(String expDate) {
        try {
            // The trimmed value is read as seconds and multiplied by 1000 for Date's milliseconds,
            // so " 60 " becomes 60000 ms. The date is written as year-month-day.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(expDate.trim()) * 1000L));
        } catch (NumberFormatException e) {
            // Text that is not a whole number, such as an empty value, is shown unchanged.
            return expDate;
        }
    }
}
