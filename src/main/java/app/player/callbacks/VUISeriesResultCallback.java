/*
 * Reports series or TV load results in VUIActivity and drives the matching bar. Mode 0 covers the
 * series section with VUIProgressTicker, seriesProgress and "date_series"; any other mode covers
 * TV with VUISeriesProgress, tvProgress and "date_tv". showProgress opens the loading dialog,
 * shows the section and starts the half-way ticker. onDateResult dismisses the dialog. On success
 * it starts the finishing ticker and marks the date key updated; on failure it clears the key,
 * hides the bar and reports the error. Both calls need the same mode so the finishing ticker
 * continues the counter that showProgress reset.
 */
package app.player.callbacks;

import android.view.View;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.VUIActivity;

import app.constants.AppConstants;
import app.dialogs.ErrorDialogHelper;
import app.player.listeners.LoadResultListener;

public final class VUISeriesResultCallback implements LoadResultListener {

    /**
     * Activity whose dialog, preferences, handlers and progress fields both methods change.
     */
    public final VUIActivity activity;
    /**
     * 0 for series, any other value for TV.
     */
    public final int mode;

    public VUISeriesResultCallback(VUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A result of "1" means success, "3" shows the message in an error dialog, and any other value
     * gives a generic toast.
     */
    @Override
    public final void onDateResult(String result, String message) {
        VUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The dialog is dismissed before the finishing check, so it closes even when the
                // activity is finishing; all other UI work is skipped then.
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        // VUIProgressTicker mode 1 takes seriesProgress from where mode 0 stopped,
                        // 50 once that phase has finished, up to 100 and hides the bar at 99.
                        activity.seriesHandler.postDelayed(new VUIProgressTicker(this, 1), 10L);
                        int code = AppConstants.CODE;
                        activity.prefs.markUpdated("date_series");
                        // Emptiness is read after markUpdated, so it reflects that call's effect on
                        // "date_series".
                        activity.updateDateState(activity.prefs.getString("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        int code = AppConstants.CODE;
                        activity.prefs.clearUpdated("date_series");
                        // The key is cleared before its emptiness is read, and true is passed only
                        // on this failure path.
                        activity.updateDateState(activity.prefs.getString("date_series").isEmpty(), "date_series", true);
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
                        // Re-applies the shared count to the bar before VUISeriesProgress mode 1
                        // advances it to 100.
                        activity.tvProgressBar.setProgress(activity.tvProgress);
                        activity.tvHandler.postDelayed(new VUISeriesProgress(this, 1), 10L);
                        int code = AppConstants.CODE;
                        activity.prefs.markUpdated("date_tv");
                        activity.updateDateState(activity.prefs.getString("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        int code = AppConstants.CODE;
                        activity.prefs.clearUpdated("date_tv");
                        activity.updateDateState(activity.prefs.getString("date_tv").isEmpty(), "date_tv", true);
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

    @Override
    public final void showProgress() {
        switch (mode) {
            case 0:
                {
                    VUIActivity activity = this.activity;
                    activity.loadingDialog.show();
                    // textview_live is the label that VUIProgressTicker hides again at 99.
                    activity.findViewById(R.id.textview_live).setVisibility(View.VISIBLE);
                    activity.seriesProgressBar.setVisibility(View.VISIBLE);
                    // The reset is needed because VUIProgressTicker mode 0 stops at once if the
                    // count is already 50 or more, for example 100 left over from an earlier load.
                    activity.seriesProgress = 0;
                    activity.seriesProgressBar.setProgress(0);
                    activity.seriesHandler.postDelayed(new VUIProgressTicker(this, 0), 20L);
                    return;
                }
            default:
                {
                    VUIActivity activity = this.activity;
                    activity.loadingDialog.show();
                    // These four layouts are the ones VUISeriesProgress hides once tvProgress
                    // reaches 99.
                    activity.findViewById(R.id.layout_series).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.layout_badge_series).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.layout_more_series).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.layout_epg_series).setVisibility(View.VISIBLE);
                    activity.tvProgressBar.setVisibility(View.VISIBLE);
                    // The same reset applies: VUISeriesProgress mode 0 posts nothing when
                    // tvProgress is already 50 or more.
                    activity.tvProgress = 0;
                    activity.tvProgressBar.setProgress(0);
                    activity.tvHandler.postDelayed(new VUISeriesProgress(this, 0), 20L);
                    return;
                }
        }
    }
}
