package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import app.adapter.OnListActionListener;
import app.interfaces.ReloadListener;

/* The list screens' options dialog: picks the sort order of the list (type 1 live, 2 movies, 3 series),
 * stores it in streambox_sph "sort_order_<type>" and asks the screen to reload. Shows itself. */
public final class OptionsDialog {
    public static final String[] ORDERS = {"Default", "A-Z", "Z-A"};
    public final Activity activity;
    public final int type;
    public final ReloadListener listener;
    public AlertDialog dialog;

    public OptionsDialog(Activity activity, int type, ReloadListener listener) {
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        if (activity.isFinishing()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        String key = "sort_order_" + type;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Sort by")
                .setSingleChoiceItems(ORDERS, prefs.getInt(key, 0), (d, which) -> {
                    prefs.edit().putInt(key, which).apply();
                    d.dismiss();
                    listener.onReload();
                })
                .setNegativeButton("Cancel", (d, w) -> d.dismiss());
        // screens whose callbacks can refresh (OnListActionListener.onRefresh) get a Refresh option
        if (listener instanceof OnListActionListener) {
            builder.setNeutralButton("Refresh", (d, w) -> ((OnListActionListener) listener).onRefresh());
        }
        dialog = builder.create();
        dialog.show();
    }
}
