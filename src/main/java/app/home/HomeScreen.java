package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.awkng.player.R;
import com.awkng.player.activity.CategoriesActivity;
import com.awkng.player.activity.DownloadActivity;
import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.MovieActivity;
import com.awkng.player.activity.MultipleScreenActivity;
import com.awkng.player.activity.RadioActivity;
import com.awkng.player.activity.SearchActivity;
import com.awkng.player.activity.SeriesActivity;
import com.awkng.player.activity.catchup.CatchUpActivity;
import com.awkng.player.activity.setting.SettingActivity;
import app.data.PreferencesHelper;

import java.util.Map;

import app.player.interfaces.ConfirmCallback;

/*
 * What the seven themed homes share (layout include home_common): the buttons that open the app's
 * other screens, the logout button (asks, then the theme's ConfirmCallback), the three date labels
 * (date_tv / date_movies / date_series, long-press = update) and the loading dialog.
 */
public final class HomeScreen {
    public static final int[] NAV_IDS = {R.id.btn_home_live, R.id.btn_home_movies, R.id.btn_home_series,
            R.id.btn_home_catchup, R.id.btn_home_epg, R.id.btn_home_radio, R.id.btn_home_search,
            R.id.btn_home_settings, R.id.btn_home_downloads};
    public static final Class<?>[] NAV_TARGETS = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class,
            CatchUpActivity.class, CategoriesActivity.class, RadioActivity.class, SearchActivity.class,
            SettingActivity.class, DownloadActivity.class};
    public static final String[] DATE_KEYS = {"date_tv", "date_movies", "date_series"};
    public static final int[] DATE_IDS = {R.id.text_date_tv, R.id.text_date_movies, R.id.text_date_series};
    // SettingAutomationActivity's choices, by section (0 live, 1 movies, 2 series).
    public static final String[] AUTO_UPDATE_KEYS = {"auto_update_live", "auto_update_movies", "auto_update_series"};

    private HomeScreen() {
    }

    /* Sets the navigation and logout buttons; fills dateViews with the date labels showing the stored dates. */
    public static void wire(Activity activity, Map<String, TextView> dateViews, ConfirmCallback logout) {
        for (int i = 0; i < NAV_IDS.length; i++) {
            Class<?> target = NAV_TARGETS[i];
            activity.findViewById(NAV_IDS[i]).setOnClickListener(v -> activity.startActivity(new Intent(activity, target)));
        }
        if (logout == null) {
            activity.findViewById(R.id.btn_home_logout).setVisibility(android.view.View.GONE);
        } else {
            activity.findViewById(R.id.btn_home_logout).setOnClickListener(v -> new AlertDialog.Builder(activity)
                    .setMessage(R.string.home_logout_confirm)
                    .setPositiveButton(android.R.string.ok, (d, w) -> logout.onConfirm())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show());
        }
        PreferencesHelper prefs = new PreferencesHelper(activity);
        activity.findViewById(R.id.btn_home_multi_screen).setOnClickListener(v -> activity.startActivity(new Intent(activity, MultipleScreenActivity.class)));
        for (int i = 0; i < DATE_KEYS.length; i++) {
            TextView label = activity.findViewById(DATE_IDS[i]);
            String date = prefs.getString(DATE_KEYS[i]);
            label.setText(date.isEmpty() ? "Not updated" : date);
            dateViews.put(DATE_KEYS[i], label);
        }
    }

    /* Whether a home loads a section when it opens: never loaded yet, or set to auto-update. */
    public static boolean shouldLoad(PreferencesHelper prefs, int section) {
        return prefs.getString(DATE_KEYS[section]).isEmpty() || prefs.preferences.getBoolean(AUTO_UPDATE_KEYS[section], false);
    }

    public static ProgressDialog loadingDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.home_updating));
        dialog.setCancelable(false);
        return dialog;
    }
}
