/*
 * Receives the result of a movies date update and of a login for a BlackPantherActivity.
 * showProgress opens the loading dialog and posts a ticker for the movies progress bar.
 * onDateResult closes the dialog; on status "1" it posts a completing ticker and records the date,
 * and on failure it clears the date and reports the error. saveLogin stores the account fields
 * only for status "1". All shared state lives on the activity: its preferences, movieHandler,
 * movieProgress and movieProgressBar.
 */
package app.player.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.awkng.player.R;
import com.awkng.player.activity.ui.BlackPantherActivity;
import app.data.PreferencesHelper;

import app.dialogs.ErrorDialogHelper;
import app.player.listeners.LoadResultListener;
import app.player.listeners.LoginCallback;

public final class BlackPantherLoginCallback implements LoginCallback, LoadResultListener {
    public final BlackPantherActivity activity;
    // 0 shows no progress, any other value shows the movies progress.
    public final int kind;

    private final void reset() {
    }

    @Override
    public final void showProgress() {
        // Kind 0 skips the progress UI entirely, yet onDateResult still dismisses the loading
        // dialog for it.
        switch (kind) {
            case 0: {
                break;
            }
            default: {
                BlackPantherActivity activity = this.activity;
                activity.loadingDialog.show();
                activity.findViewById(R.id.text_prog_movie_abb).setVisibility(View.VISIBLE);
                activity.movieProgressBar.setVisibility(View.VISIBLE);
                // The counter and bar are set to 0 before the ticker is posted 20 ms later, so the
                // movies progress is at 0 when the ticker first runs.
                activity.movieProgress = 0;
                activity.movieProgressBar.setProgress(0);
                activity.movieHandler.postDelayed(new BlackPantherMovieProgressTicker(this, 0), 20);
                break;
            }
        }
    }

    @Override
    public void onDateResult(String status, String message) {
        BlackPantherActivity activity = this.activity;
        // The dialog is dismissed before the isFinishing check, so it closes even when the
        // activity is finishing and nothing else is updated.
        activity.loadingDialog.dismiss();
        if (!activity.isFinishing()) {
            // Status "1" means success. "3" shows the given message in an error dialog, and any
            // other value, e.g. "2", gets the generic unexpected-error toast. Both failure paths
            // clear the stored movies date, pass true as the last argument to updateDateStatus,
            // and hide the bar.
            if (status.equals("1")) {
                activity.movieHandler.postDelayed(new BlackPantherMovieProgressTicker(this, 1), 10);
                PreferencesHelper store = activity.preferences;
                store.markUpdated("date_movies");
                // The first argument is true only if the stored movies date is still empty after
                // markUpdated.
                activity.updateDateStatus(activity.preferences.getString("date_movies").isEmpty(), "date_movies",false);
                Toast.makeText(activity, activity.getString(R.string.update_date_register), Toast.LENGTH_SHORT).show();
            } else {
                PreferencesHelper store2 = activity.preferences;
                store2.clearUpdated("date_movies");
                activity.updateDateStatus(activity.preferences.getString("date_movies").isEmpty(), "date_movies", true);
                activity.movieProgressBar.setVisibility(View.GONE);
                if (status.equals("3")) {
                    ErrorDialogHelper.show(activity, message, 0);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void saveLogin(String status, String text1, String text2, String text3, int number1, String text4, String text5, String text6, String text7, String text8, String text9, String text10, boolean flag, String text11, int number2, String text12, String text13, String text14, String text15, String text16, int number3, String text17, String text18) {
        BlackPantherActivity activity = this.activity;
        // Nothing is stored when the activity is finishing or the status is anything other than
        // "1".
        if (!activity.isFinishing() && status.equals("1")) {
            activity.preferences.saveAccount(text1, text2, text3, number1, text4, text5, text6, text7, text8, text9, flag, text11, number2, text12, text13, text14, text15, text16, number3, text17, text18);
            PreferencesHelper store = activity.preferences;
            // "islogged" is written after saveAccount, so the flag is set only once that call has returned.
            SharedPreferences.Editor editor = store.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
    public BlackPantherLoginCallback(BlackPantherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
