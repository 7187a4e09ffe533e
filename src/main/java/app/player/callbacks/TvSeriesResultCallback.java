/*
 * Handles the load events of HalloweenUIActivity's lists. showProgress opens the progress dialog,
 * resets the matching counter and bar to 0, makes the related views visible, and posts a mode 0
 * runner that creeps the bar toward 50. onDateResult dismisses the dialog and, on code "1", posts
 * a mode 1 runner that finishes the bar at 100 while the stored date is marked updated. The
 * runners get this object as owner and reach the activity's counters and handlers through its
 * activity field.
 */
package app.player.callbacks;

import android.view.View;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.HalloweenUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;
import app.dialogs.ErrorDialogHelper;
import app.player.listeners.LoadResultListener;

/**
 * Series (mode 0) and TV (other modes) load callbacks for {@link HalloweenUIActivity}.
 */
public final class TvSeriesResultCallback implements LoadResultListener {
    /**
     * 0 selects series. Every other value selects TV in both methods.
     */
    public final int mode;
    public final HalloweenUIActivity activity;

    public TvSeriesResultCallback(HalloweenUIActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    @Override
    public final void onDateResult(String code, String message) {
        HalloweenUIActivity activity = this.activity;
        switch ( mode) {
            case 0:
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (code.equals("1")) {
                        // The ramp starts 10ms later from the current seriesProgress. If the mode
                        // 0 runner is still below 50, both post to seriesHandler until each hits
                        // its own limit.
                        activity.seriesHandler.postDelayed(new SeriesProgressRunner(this, 1), 10);
                        PreferencesHelper prefs = activity.prefs;
                        int i = AppConstants.POSITION_NO_OVERLAY;
                        prefs.markUpdated("date_series");
                        // Passes true as the first argument only when "date_series" is still empty
                        // after the mark.
                        activity.updateDateView(activity.prefs.getString("date_series").isEmpty(), "date_series", false);
                        // 0 is Toast.LENGTH_SHORT. The same success text is used for movies and
                        // TV.
                        Toast.makeText(activity, activity.getString(2131886117), 0).show();

                    } else {
                        PreferencesHelper prefs = activity.prefs;
                        int i = AppConstants.POSITION_NO_OVERLAY;
                        // Failure clears the date through clearUpdated and passes true to updateDateView, then
                        // hides the bar.
                        prefs.clearUpdated("date_series");
                        activity.updateDateView(activity.prefs.getString("date_series").isEmpty(), "date_series", true);
                        // Only the bar is hidden. dlg_series_customer_id keeps the VISIBLE state
                        // that showProgress gave it.
                        activity.seriesProgressBar.setVisibility(8);
                        if (code.equals("3")) {
                            ErrorDialogHelper.show(activity, message, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(2131886221), 0).show();
                        }
                    }
                }
                return;

            default:
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (code.equals("1")) {
                        // Only the TV branch redraws the bar at its current value before posting.
                        // The first tick 10ms later sets it one higher anyway.
                        activity.tvProgressBar.setProgress(activity.tvProgress);
                        activity.tvHandler.postDelayed(new TvProgressRunner(this, 1), 10);
                        PreferencesHelper prefs = activity.prefs;
                        int i = AppConstants.POSITION_NO_OVERLAY;
                        prefs.markUpdated("date_tv");
                        activity.updateDateView(activity.prefs.getString("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(activity, activity.getString(2131886117), 0).show();

                    } else {
                        PreferencesHelper prefs = activity.prefs;
                        int i = AppConstants.POSITION_NO_OVERLAY;
                        // The TV failure path mirrors the series one: clear the date, redraw with
                        // true, hide only the bar.
                        prefs.clearUpdated("date_tv");
                        activity.updateDateView(activity.prefs.getString("date_tv").isEmpty(), "date_tv", true);
                        // The four dlg_tv views stay visible after a failure, since only
                        // TvProgressRunner's 99 tick hides them.
                        activity.tvProgressBar.setVisibility(8);
                        if (code.equals("3")) {
                            ErrorDialogHelper.show(activity, message, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(2131886221), 0).show();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void showProgress() {
        // Both branches reset the counter to 0 before posting, so each load starts its bar from
        // zero.
        switch ( mode) {
            case 0:
                HalloweenUIActivity activity = this.activity;
                activity.progressDialog.show();
                // Makes visible again the view that SeriesProgressRunner hides at 99.
                activity.findViewById(R.id.dlg_series_customer_id).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                activity.seriesProgress = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.seriesHandler.postDelayed(new SeriesProgressRunner(this, 0), 20);
                break;
            default:
                HalloweenUIActivity host = this.activity;
                host.progressDialog.show();
                // Restores the four views that TvProgressRunner and DateProgressTicker hide at 99.
                host.findViewById(R.id.dlg_tv_market).setVisibility(View.VISIBLE);
                host.findViewById(R.id.dlg_tv_customer_id).setVisibility(View.VISIBLE);
                host.findViewById(R.id.dlg_tv_price).setVisibility(View.VISIBLE);
                host.findViewById(R.id.dlg_tv_expiry).setVisibility(View.VISIBLE);
                host.tvProgressBar.setVisibility(View.VISIBLE);
                host.tvProgress = 0;
                host.tvProgressBar.setProgress(0);
                // The first tick comes 20ms later. The mode 0 runner stops at 50 and leaves the
                // rest to onDateResult.
                host.tvHandler.postDelayed(new TvProgressRunner(this, 0), 20);
                break;
        }
    }

}
