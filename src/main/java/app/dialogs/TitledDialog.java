package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

// A plain message dialog with a title and an OK button.
public class TitledDialog {
    public final Activity activity;

    public TitledDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title) {
        new AlertDialog.Builder(activity).setTitle(title).setPositiveButton(android.R.string.ok, null).show();
    }
}
