package app.utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.awkng.player.activity.SelectPlayerActivity;
import com.awkng.player.activity.ui.BlackPantherActivity;
import com.awkng.player.activity.ui.ChristmasUIActivity;
import com.awkng.player.activity.ui.GlossyActivity;
import com.awkng.player.activity.ui.HalloweenUIActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;
import com.awkng.player.activity.ui.MovieUIActivity;
import com.awkng.player.activity.ui.OneUIActivity;
import com.awkng.player.activity.ui.PlaylistActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;
import com.awkng.player.activity.ui.VUIActivity;
import app.data.PreferencesHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/* Small static helpers shared by the screens: home-screen routing, network and device checks,
 * the parental-lock name check, field error text and time formatting. */
public final class ViewUtils {
    // Types offered by the M3U file picker (EXTRA_MIME_TYPES).
    public static String[] playlistMimeTypes = {"audio/x-mpegurl", "audio/mpegurl", "application/x-mpegurl",
            "application/vnd.apple.mpegurl", "text/plain", "application/octet-stream"};

    // Words that put a category or channel behind the parental PIN.
    public static final String[] LOCKED_WORDS = {"adult", "xxx", "18+", "+18", "porn"};

    private ViewUtils() {
    }

    /* Opens the home screen for the stored login type (and, for Xtream logins, the chosen theme). */
    public static void openMainScreen(Activity activity) {
        PreferencesHelper prefs = new PreferencesHelper(activity);
        Class<?> target;
        switch (prefs.getLoginType()) {
            case "playlist":
                target = PlaylistActivity.class;
                break;
            case "single_stream":
                target = SingleStreamActivity.class;
                break;
            case "videos":
                target = LocalStorageActivity.class;
                break;
            case "one_ui":
            case "stream":
                target = themeActivity(prefs.getTheme());
                break;
            default:
                target = SelectPlayerActivity.class;
        }
        Intent intent = new Intent(activity, target);
        // NEW_TASK | CLEAR_TASK: the home screen becomes the only screen on the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static Class<?> themeActivity(String theme) {
        switch (theme) {
            case "black_panther":
                return BlackPantherActivity.class;
            case "christmas":
                return ChristmasUIActivity.class;
            case "glossy":
                return GlossyActivity.class;
            case "halloween":
                return HalloweenUIActivity.class;
            case "movie":
                return MovieUIActivity.class;
            case "vui":
                return VUIActivity.class;
            default:
                return OneUIActivity.class;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /* A category or channel name that needs the parental PIN. */
    public static boolean isLocked(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        for (String word : LOCKED_WORDS) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }

    /* Error text for EditText.setError, drawn in red. */
    public static CharSequence errorText(String message) {
        SpannableString text = new SpannableString(message);
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static boolean isTvDevice(Context context) {
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (ui != null && ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return context.getPackageManager().hasSystemFeature("android.software.leanback");
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE || isTvDevice(context);
    }

    /* Width in pixels of one cell when the screen width is split into columns. */
    public static int getItemSize(Context context, int columns) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        return columns <= 0 ? width : width / columns;
    }

    /* "yyyy-MM-dd HH:mm:ss" → pattern (PreferencesHelper.getTimeFormat()); unparsable text is returned as is. */
    public static String formatTime(String dateTime, String pattern) {
        if (dateTime == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        } catch (ParseException | IllegalArgumentException e) {
            return dateTime;
        }
    }
}
