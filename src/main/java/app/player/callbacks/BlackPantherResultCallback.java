/*
 * Reports the outcome of a series or TV data load in BlackPantherActivity and drives the matching
 * progress bar. showProgress opens the loading dialog, shows the section's views and starts a
 * ticker that fills the bar half-way. onDateResult then dismisses the dialog. On result "1" it
 * starts the finishing ticker and marks the section's date key as updated; otherwise it clears
 * that key, hides the bar and shows an error. Mode 0 handles the series section (seriesProgress,
 * "date_series") and any other mode handles TV (tvProgress, "date_tv"), so both calls need the
 * same mode for the finishing ticker to continue the bar that showProgress started.
 */
package app.player.callbacks;

import android.view.View;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.BlackPantherActivity;

import app.constants.AppConstants;
import app.dialogs.ErrorDialogHelper;
import app.player.listeners.LoadResultListener;

public final class BlackPantherResultCallback implements LoadResultListener {

    /**
     * Activity whose dialog, preferences, handlers and progress fields both methods change.
     */
    public final BlackPantherActivity activity;
    /**
     * 0 for the series section, any other value for the TV section.
     */
    public final int mode;

    public BlackPantherResultCallback(BlackPantherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A result of "1" means success. "3" means a failure whose message is shown in an error
     * dialog, and any other value gives a generic toast.
     */
    @Override
    public final void onDateResult(String result, String message) {
        BlackPantherActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The dialog is dismissed before the finishing check, so it closes even when the
                // activity is going away; all other UI work is skipped in that case.
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        // Mode 1 of the series ticker gets this callback; on this path the series
                        // bar is left visible, unlike on the failure path, which hides it.
                        activity.seriesHandler.postDelayed(new BlackPantherSeriesProgressTicker(this, 1), 10L);
                        int code = AppConstants.CODE;
                        activity.preferences.markUpdated("date_series");
                        // The emptiness flag is read after the markUpdated call, so it reflects that call's
                        // effect on "date_series".
                        activity.updateDateStatus(activity.preferences.getString("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        int code = AppConstants.CODE;
                        activity.preferences.clearUpdated("date_series");
                        // The key is cleared before its emptiness is read, and true is passed to
                        // updateDateStatus only on this failure path.
                        activity.updateDateStatus(activity.preferences.getString("date_series").isEmpty(), "date_series", true);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            ErrorDialogHelper.show(activity, message, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            default:
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        // Re-applies the shared count to the bar before BlackPantherLoadProgress
                        // in mode 1 takes it from there to 100.
                        activity.tvProgressBar.setProgress(activity.tvProgress);
                        activity.tvHandler.postDelayed(new BlackPantherLoadProgress(this, 1), 10L);
                        int code = AppConstants.CODE;
                        activity.preferences.markUpdated("date_tv");
                        activity.updateDateStatus(activity.preferences.getString("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        int code = AppConstants.CODE;
                        activity.preferences.clearUpdated("date_tv");
                        activity.updateDateStatus(activity.preferences.getString("date_tv").isEmpty(), "date_tv", true);
                        activity.tvProgressBar.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            ErrorDialogHelper.show(activity, message, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
        }
    }

    /**
     * Resets the counter to 0 and starts the mode 0 ticker, which climbs to 50 at 20 ms a step
     * (about one second). Only onDateResult starts the mode 1 ticker that finishes the bar.
     */
    @Override
    public final void showProgress() {
        switch (mode) {
            case 0:
                {
                    BlackPantherActivity activity = this.activity;
                    activity.loadingDialog.show();
                    // The series label the ticker hides again at the end.
                    activity.findViewById(R.id.text_prog_series_abb).setVisibility(View.VISIBLE);
                    activity.seriesProgressBar.setVisibility(View.VISIBLE);
                    activity.seriesProgress = 0;
                    activity.seriesProgressBar.setProgress(0);
                    activity.seriesHandler.postDelayed(new BlackPantherSeriesProgressTicker(this,0), 20L);
                    return;
                }
            default:
                {
                    BlackPantherActivity activity = this.activity;
                    activity.loadingDialog.show();
                    // These four layouts are the ones BlackPantherLoadProgress hides again once
                    // tvProgress reaches 99.
                    activity.findViewById(R.id.layout_series).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.layout_badge_series).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.layout_more_series).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.layout_epg_series).setVisibility(View.VISIBLE);
                    activity.tvProgressBar.setVisibility(View.VISIBLE);
                    // The reset must come before the post. BlackPantherLoadProgress mode 0 does
                    // nothing once tvProgress is 50 or more, so a count left at 100 by an earlier
                    // load would freeze the bar.
                    activity.tvProgress = 0;
                    activity.tvProgressBar.setProgress(0);
                    activity.tvHandler.postDelayed(new BlackPantherLoadProgress(this,0), 20L);
                    return;
                }
        }
    }
}
