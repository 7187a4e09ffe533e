package app.home;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import app.dialogs.ErrorDialogHelper;
import app.player.listeners.LoadResultListener;

/*
 * A home's section load that ends in the theme's one-pass ticker (the first catalogue load of a
 * section never updated, and ChristmasUI's updates):
 * shows the bar (and the dialog, if any), on "1" posts the ticker (it fills the bar, stores the date
 * and shows it); else clears the date, hides the bar and, when report is set, shows the server's
 * message ("3") or the failure toast.
 */
public final class SectionLoadListener implements LoadResultListener {
    public final Activity activity;
    public final String key;
    public final ProgressBar bar;
    public final Handler handler;
    public final Runnable ticker;
    public final Dialog dialog;
    public final boolean report;

    public SectionLoadListener(Activity activity, String key, ProgressBar bar, Handler handler, Runnable ticker,
                               Dialog dialog, boolean report) {
        this.activity = activity;
        this.key = key;
        this.bar = bar;
        this.handler = handler;
        this.ticker = ticker;
        this.dialog = dialog;
        this.report = report;
    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.show();
        }
        bar.setProgress(0);
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateResult(String status, String message) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activity.isFinishing()) {
            return;
        }
        if (status.equals("1")) {
            handler.postDelayed(ticker, 10L);
            if (report) {
                Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        new PreferencesHelper(activity).clearUpdated(key);
        ((android.widget.TextView) activity.findViewById(HomeScreen.DATE_IDS[java.util.Arrays.asList(HomeScreen.DATE_KEYS).indexOf(key)])).setText("Update failed");
        bar.setVisibility(View.GONE);
        if (!report) {
            return;
        }
        if (status.equals("3")) {
            ErrorDialogHelper.show(activity, message, 0);
        } else {
            Toast.makeText(activity, activity.getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
