/*
 * Keeps rescheduling itself on one of HalloweenUIActivity's Handlers and reads and writes a
 * progress counter field that the activity owns. Anything else that changes that counter, such as
 * a showProgress that resets it to 0, moves this count too. The mode picks one set of fields and
 * keys: 0 uses the TV counter, bar, views, tvHandler and "date_tv"; 1 uses the movie ones and
 * "date_movies"; any other value uses the series ones and "date_series". The date is marked
 * updated and the date view redrawn on every tick, not once at the end.
 */
package app.player.callbacks;

import com.awkng.player.R;
import com.awkng.player.activity.ui.HalloweenUIActivity;
import app.data.PreferencesHelper;

import app.constants.AppConstants;

/**
 * Advances the progress bar of one content type every 10ms until it reaches 100,
 * hiding its views at 99 and updating the stored date state on each tick.
 */
public final class DateProgressTicker implements Runnable {
    /**
     * Fixed at construction: 0 selects TV, 1 selects movies, and every other value selects series.
     */
    public final int mode;
    /**
     * The host whose counters, progress bars, handlers and prefs each tick mutates.
     */
    public final HalloweenUIActivity activity;

    public DateProgressTicker(HalloweenUIActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    public final void run() {
        HalloweenUIActivity activity = this.activity;
        switch ( mode) {
            case 0:
                int tvValue = activity.tvProgress;
                // The chain stops only when the counter is already 100 or more: that run does not
                // repost and skips the date update. Starting from 50, there are 50 ticks to reach
                // 100, then one last run that exits here.
                if (tvValue < 100) {
                    int tvNext = tvValue + 1;
                    activity.tvProgress = tvNext;
                    activity.tvProgressBar.setProgress(tvNext);
                    // The views are hidden on the tick that lands exactly on 99. A counter that is
                    // already 99 when it enters jumps straight to 100 and leaves them visible.
                    if (activity.tvProgress == 99) {
                        // 8 is View.GONE, so the hidden views also give up their layout space.
                        activity.findViewById(R.id.dlg_tv_market).setVisibility(8);
                        activity.findViewById(R.id.dlg_tv_customer_id).setVisibility(8);
                        activity.findViewById(R.id.dlg_tv_price).setVisibility(8);
                        activity.findViewById(R.id.dlg_tv_expiry).setVisibility(8);
                        activity.tvProgressBar.setVisibility(8);
                    }
                    PreferencesHelper tvPrefs = activity.prefs;
                    int tvPosition = AppConstants.POSITION_NO_OVERLAY;
                    // This runs on every tick, so one chain from 0 marks "date_tv" up to 100
                    // times. The refresh that follows reads the string back after the mark.
                    tvPrefs.markUpdated("date_tv");
                    // The first argument is true only when the stored "date_tv" string is empty.
                    // The third argument is false, the same value the success paths of the result
                    // callbacks pass; their failure paths pass true.
                    activity.updateDateView(activity.prefs.getString("date_tv").isEmpty(), "date_tv", false);
                    // Reposts this same object after 10ms. To stop it early, remove it from
                    // tvHandler or raise tvProgress to 100.
                    activity.tvHandler.postDelayed(this, 10);
                    break;
                }
                break;
            case 1:
                int moviesValue = activity.moviesProgress;
                if (moviesValue < 100) {
                    int moviesNext = moviesValue + 1;
                    activity.moviesProgress = moviesNext;
                    activity.moviesProgressBar.setProgress(moviesNext);
                    // Same exact-99 rule as for TV, but only dlg_movies_server and the movie bar
                    // are hidden.
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.dlg_movies_server).setVisibility(8);
                        activity.moviesProgressBar.setVisibility(8);
                    }
                    PreferencesHelper moviesPrefs = activity.prefs;
                    int moviesPosition = AppConstants.POSITION_NO_OVERLAY;
                    moviesPrefs.markUpdated("date_movies");
                    activity.updateDateView(activity.prefs.getString("date_movies").isEmpty(), "date_movies", false);
                    // Movie ticks repost on moviesHandler, so they run independently of the TV and
                    // series chains.
                    activity.moviesHandler.postDelayed(this, 10);
                    break;
                }
                break;
            default:
                int seriesValue = activity.seriesProgress;
                if (seriesValue < 100) {
                    int seriesNext = seriesValue + 1;
                    activity.seriesProgress = seriesNext;
                    activity.seriesProgressBar.setProgress(seriesNext);
                    // For series, only dlg_series_customer_id and the series bar are hidden, on
                    // the tick that lands on 99.
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.dlg_series_customer_id).setVisibility(8);
                        activity.seriesProgressBar.setVisibility(8);
                    }
                    PreferencesHelper seriesPrefs = activity.prefs;
                    int seriesPosition = AppConstants.POSITION_NO_OVERLAY;
                    seriesPrefs.markUpdated("date_series");
                    activity.updateDateView(activity.prefs.getString("date_series").isEmpty(), "date_series", false);
                    // Series ticks repost on seriesHandler after 10ms, like the other two types.
                    activity.seriesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
