package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

/* The app's one message dialog: type 0 shows an error, type 1 an information note such as "Save Data". */
public final class ErrorDialogHelper {
    private ErrorDialogHelper() {
    }

    public static void show(Activity activity, String message, int type) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(type == 1 ? "Information" : "Error")
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
