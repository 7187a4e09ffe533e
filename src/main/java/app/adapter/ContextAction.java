package app.adapter;

import android.app.Activity;
import android.content.Intent;

import dialogs.DialogCallback;

/* Deferred screen start handed to the parental-lock dialog (PreferencesHelper): once the PIN is right, the prepared
 * intent is started from the activity. kind 27 = live search result. */
public final class ContextAction implements DialogCallback {
    public final Activity activity;
    public final int kind;
    public final Intent intent;

    public ContextAction(Activity activity, int kind, Intent intent) {
        this.activity = activity;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void onComplete() {
        activity.startActivity(intent);
    }
}
