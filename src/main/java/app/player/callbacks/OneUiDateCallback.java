/*
 * Drives the update flow for the series or live TV date of a OneUIActivity. showProgress opens
 * progressDialog, shows the matching bar and labels, zeroes the counter and posts a first
 * runnable. onDateResult closes the dialog; on status "1" it posts a completing runnable and
 * records the date, and on failure it clears the date, hides the bar and reports the error. The
 * counter is reset only in showProgress, so a result without an earlier showProgress continues
 * from the old value.
 */
package app.player.callbacks;

import android.view.View;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.OneUIActivity;
import app.data.PreferencesHelper;

import app.dialogs.ErrorDialogHelper;
import app.player.listeners.LoadResultListener;

public final class OneUiDateCallback implements LoadResultListener {
    public final OneUIActivity activity;
    // 0 handles the series date, any other value the live TV date.
    public final int kind;

    @Override
    public final void showProgress() {
        switch (kind) {
            case 0: {
                OneUIActivity activity = this.activity;
                activity.progressDialog.show();
                activity.findViewById(R.id.text_prog_series_abb).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                // The counter and bar start at 0 before the series runnable with kind 0 is posted
                // 20 ms later.
                activity.seriesProgress = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.seriesHandler.postDelayed(new OneUISeriesProgressRunnable(this, 0), 20);
                return;
            }
        }
        {
            OneUIActivity activity = this.activity;
            activity.progressDialog.show();
            // The live TV branch also shows the movie and series label and date views, and
            // OneUiDateProgressTask hides those same four views when the count reaches 99.
            activity.findViewById(R.id.text_prog_movie).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.text_movie_date).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.text_prog_series).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.text_series_date).setVisibility(View.VISIBLE);
            activity.tvProgressBar.setVisibility(View.VISIBLE);
            activity.tvProgress = 0;
            activity.tvProgressBar.setProgress(0);
            // OneUiDateProgressTask with kind 0 moves tvProgress from 0 up to 50, one step every
            // 20 ms.
            activity.tvHandler.postDelayed(new OneUiDateProgressTask(this, 0), 20);
        }
    }
    public OneUiDateCallback(OneUIActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDateResult(String status, String message) {
        OneUIActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // The dialog closes before the isFinishing check, so it is dismissed even when no
                // other UI is updated.
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    // Status "1" means success. "3" shows the message in an error dialog, and any
                    // other value, e.g. "0", gets a generic toast. Both failure paths clear the
                    // stored date and pass true as the last argument to updateDateStatus.
                    if (status.equals("1")) {
                        activity.seriesHandler.postDelayed(new OneUISeriesProgressRunnable(this, 1), 10);
                        PreferencesHelper store = activity.preferences;
                        store.markUpdated("date_series");
                        activity.updateDateStatus(activity.preferences.getString("date_series").isEmpty(), "date_series",false);
                        Toast.makeText(activity, activity.getString(R.string.update_date_register), Toast.LENGTH_SHORT).show();
                    } else {
                        PreferencesHelper store = activity.preferences;
                        store.clearUpdated("date_series");
                        activity.updateDateStatus(activity.preferences.getString("date_series").isEmpty(), "date_series", true);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ErrorDialogHelper.show(activity, message, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
        }
        {
            // This live TV branch serves every kind other than 0.
            activity.progressDialog.dismiss();
            if (!activity.isFinishing()) {
                if (status.equals("1")) {
                    // The current count is applied again before the completing runnable starts.
                    // That runnable carries on from it to 100 at one step per 10 ms, so from 50 it
                    // takes about half a second.
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    activity.tvHandler.postDelayed(new OneUiDateProgressTask(this, 1), 10);
                    PreferencesHelper store = activity.preferences;
                    store.markUpdated("date_tv");
                    activity.updateDateStatus(activity.preferences.getString("date_tv").isEmpty(), "date_tv", false);
                    Toast.makeText(activity, activity.getString(R.string.update_date_register), Toast.LENGTH_SHORT).show();
                } else {
                    PreferencesHelper store = activity.preferences;
                    store.clearUpdated("date_tv");
                    activity.updateDateStatus(activity.preferences.getString("date_tv").isEmpty(), "date_tv", true);
                    activity.tvProgressBar.setVisibility(View.GONE);
                    if (status.equals("3")) {
                        ErrorDialogHelper.show(activity, message, 0);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
