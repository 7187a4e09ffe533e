package com.awkng.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.awkng.player.activity.LauncherActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import panel.PanelServer;

/**
 * The README's start command: Robolectric is the host. It starts LauncherActivity as a launcher
 * tap does, follows every screen the app itself opens, and prints each one with the texts it shows.
 * The panel stand-in runs beside it for the whole run; its URL is what to type as the server at sign-in.
 * Not a test (surefire's default pattern skips it); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PanelServer panel = PanelServer.start();
        System.out.println("== panel: " + panel.url() + "  (user demo / demo123)");
        // the device sign-in and the speed test ask this server
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).edit()
                .putString("device_server", panel.url())
                .putString("speed_test_url", panel.url() + "/speedtest/1Mo.dat").apply();
        try {
            run();
        } finally {
            panel.stop();
        }
    }

    private void run() throws Exception {
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        for (int screen = 0; screen < 6 && next != null; screen++) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            System.out.println("== screen: " + cls.getSimpleName());
            for (String text : texts(activity.getWindow().getDecorView())) System.out.println("   " + text);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   [dialog]");
                for (String text : texts(dialog.getWindow().getDecorView())) System.out.println("   " + text);
            }
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** The texts of the visible text views under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
