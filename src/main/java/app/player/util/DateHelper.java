package app.player.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import app.data.PreferencesHelper;

import app.player.interfaces.ActionCallback;
import app.work.core.TaskRunnable;

/* Dialogs of the themed home screens around dates: the "update this section?" confirmation
 * (showing the last update date) and the subscription-expiry notice shown when a home opens. */
public final class DateHelper {
    // Expiry notice is shown when the account ends within this many days.
    public static final long EXPIRY_WARNING_DAYS = 7;

    private DateHelper() {
    }

    /* Asks to update a catalogue section; key is the section's date mark in PreferencesHelper. Yes runs cb.onAction(). */
    public static void showUpdateDialog(Activity activity, String key, ActionCallback cb) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String last = new PreferencesHelper(activity).getString(key);
        new AlertDialog.Builder(activity)
                .setTitle("Update data")
                .setMessage(last.isEmpty() ? "Update this section now?" : "Last update: " + last + "\nUpdate this section now?")
                .setPositiveButton("Yes", (d, w) -> {
                    d.dismiss();
                    cb.onAction();
                })
                .setNegativeButton("No", (d, w) -> d.dismiss())
                .show();
    }

    /* Home-screen notice: warns when the account's exp_date (unix seconds) is past or near. */
    public static void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = expiryMessage(new PreferencesHelper(activity).getString("exp_date"), System.currentTimeMillis());
        if (message == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Subscription")
                .setMessage(message)
                .setPositiveButton("OK", (d, w) -> d.dismiss())
                .show();
    }

    /* Text for the expiry notice, or null when none is due (no date, unlimited, or far away). */
    public static String expiryMessage(String expDate, long nowMillis) {
        if (expDate == null || expDate.isEmpty() || expDate.equals("null")) {
            return null;
        }
        long expiry;
        try {
            expiry = Long.parseLong(expDate.trim()) * 1000L;
        } catch (NumberFormatException e) {
            return null;
        }
        long days = (expiry - nowMillis) / DateUtils.DAY_IN_MILLIS;
        if (expiry <= nowMillis) {
            return "Your subscription has expired.";
        }
        if (days < EXPIRY_WARNING_DAYS) {
            return "Your subscription expires in " + (days + 1) + " day(s).";
        }
        return null;
    }

    /* Runs a follow-up (the settings apply step, a PlaybackState for TaskRunnable's default branch) on the main loop. */
    public static void startThen(Activity activity, Object followUp) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Runnable next = followUp instanceof Runnable ? (Runnable) followUp : new TaskRunnable(-1, followUp);
        new Handler(Looper.getMainLooper()).post(next);
    }
}
