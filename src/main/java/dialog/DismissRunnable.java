package dialog;

import android.app.Activity;
import android.app.Dialog;

// Dismisses a dialog on the UI thread unless its activity is finishing.
public final class DismissRunnable implements Runnable {
    public final Dialog dialog;
    public final Activity activity;
    public final int kind;

    public DismissRunnable(Dialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
