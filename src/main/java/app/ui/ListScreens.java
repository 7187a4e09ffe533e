package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/* Small shared pieces of the list screens' wiring (LiveTv, Movie, Series, playlist lists, filters). */
@SuppressWarnings("deprecation")
public final class ListScreens {
    private ListScreens() {
    }

    /* The "Loading…" dialog the category loaders show and dismiss. */
    public static ProgressDialog progressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(com.awkng.player.R.string.i5_loading));
        dialog.setCancelable(false);
        return dialog;
    }
}
