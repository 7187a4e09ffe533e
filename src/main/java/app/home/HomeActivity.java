package app.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.awkng.player.R;
import app.data.PreferencesHelper;

import java.util.HashMap;
import java.util.function.IntFunction;

import app.asynctask.CatalogueTask;
import app.player.interfaces.ConfirmCallback;

/* What the themed homes with update bars share: the live TV and series bars (each theme keeps its movies bar), the date labels, the first load. */
public class HomeActivity extends Activity {
    // Update bars of live TV and series and their tick handlers.
    public int tvProgress;
    public ProgressBar tvProgressBar;
    public Handler tvHandler = new Handler(Looper.getMainLooper());
    public int seriesProgress;
    public ProgressBar seriesProgressBar;
    public Handler seriesHandler = new Handler(Looper.getMainLooper());

    // Date labels by prefs key ("date_tv", "date_movies", "date_series").
    protected final HashMap<String, TextView> dateViews = new HashMap<>();

    /* Finds the live TV and series bars, wires home_common and gives each date label its long-press. */
    protected void setUpHome(ConfirmCallback logout, IntFunction<View.OnLongClickListener> longClick) {
        tvProgressBar = findViewById(R.id.pb_tv);
        seriesProgressBar = findViewById(R.id.pb_series);
        HomeScreen.wire(this, dateViews, logout);
        for (int i = 0; i < 3; i++) {
            dateViews.get(HomeScreen.DATE_KEYS[i]).setOnLongClickListener(longClick.apply(i));
        }
    }

    /* Multi-screen is offered only while SettingMultiScreenActivity's is_screen is on, read each time the home comes to the front. */
    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.btn_home_multi_screen).setVisibility(new PreferencesHelper(this).preferences.getBoolean("is_screen", false) ? View.VISIBLE : View.GONE);
    }

    /* A section never loaded, or set to auto-update (SettingAutomation), is loaded and filled by the one-pass ticker (which stores its date). */
    protected void loadNew(PreferencesHelper prefs, ProgressBar moviesBar, Handler moviesTicks, IntFunction<Runnable> ticker) {
        for (int i = 0; i < 3; i++) {
            if (HomeScreen.shouldLoad(prefs, i)) {
                ProgressBar bar = i == 0 ? tvProgressBar : i == 1 ? moviesBar : seriesProgressBar;
                Handler handler = i == 0 ? tvHandler : i == 1 ? moviesTicks : seriesHandler;
                new CatalogueTask(this, i, new SectionLoadListener(this, HomeScreen.DATE_KEYS[i], bar, handler,
                        ticker.apply(i), null, false)).execute();
            }
        }
    }

    /* Shows the last update date stored under key, or that it was never (or not) updated; true when it shows the date. */
    protected boolean showDate(PreferencesHelper prefs, boolean isEmpty, String key, boolean failed) {
        TextView view = dateViews.get(key);
        if (view == null) {
            return false;
        }
        view.setText(failed ? "Update failed" : isEmpty ? "Not updated" : prefs.getString(key));
        return !failed && !isEmpty;
    }
}
