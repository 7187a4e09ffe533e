package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

// A dialog a settings screen opens by kind; shows itself when built (kind 5: the settings dialog titled by string 2131886119).
public class ActivityDialog {
    public final Activity activity;
    public final int kind;
    public final AlertDialog dialog;

    public ActivityDialog(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = new AlertDialog.Builder(activity).setTitle(activity.getString(2131886119)).setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
    }
}
