/*
 * Helpers shared by the list-screen tests. They write the preference files the screens read, pump
 * the Robolectric main looper until background loads land, and force RecyclerView layout so rows
 * exist to tap. They also drive the PIN, Options and search controls. Tests call store, limit or
 * signIn before building the activity these values are meant to affect.
 */
package com.awkng.player.lists;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;

/* Shared by the list-screen tests: stored prefs, waiting for loaders, rows, the PIN dialog. */
final class ListTests {
    /* The panel stand-in for one test, with the demo account signed in at it. */
    static final class Panel extends org.junit.rules.ExternalResource {
        /**
         * Started in before and stopped in after, so each test gets its own server.
         */
        panel.PanelServer server;

        @Override
        protected void before() {
            server = panel.PanelServer.start();
            // Tests that need a failing host call signIn again afterwards, which overwrites this
            // URL.
            signIn(server.url());
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    static SharedPreferences prefs(String file) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    static void signIn(String url) {
        // commit writes synchronously, so the values are stored before the next activity is built.
        prefs("streambox_sph").edit().putString("url", url).putString("username", "demo").putString("password", "demo123").commit();
    }

    static void store(String key, String json) {
        prefs("streambox_json").edit().putString(key, json).commit();
    }

    /* Idles the main looper until done, at most ~5 s. */
    static boolean await(BooleanSupplier done) {
        // Each round idles the looper and then sleeps 50 ms, so worker threads can post results.
        // 100 rounds give the roughly 5 s bound.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs anything posted during the last sleep. The result is returned rather
        // than asserted, so callers decide whether a timeout fails.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    static void settle() {
        // Reuses await as a fixed wait: the condition turns true only after the 500 ms deadline,
        // which takes about ten rounds.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    static View row(RecyclerView list, int position) {
        // The second measure, layout and scroll pass binds the row scrolled to in the first. The
        // fixed 480x2000 size gives the list bounds to lay rows out in.
        for (int i = 0; i < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            list.scrollToPosition(position);
        }
        // If the position is still unbound, for example when it is past the item count, this
        // throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        // Idling lets work posted by the click, such as a load, a toast or a result, run before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String dialogText() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    static void enterPin(String pin) {
        // Reads the most recent dialog, so it must follow the screen showing its PIN dialog. The
        // dialog's custom view is cast to the PIN EditText.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(d).getView()).setText(pin);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static void limit(String key, int n) {
        prefs("streambox_json").edit().putInt(key, n).commit();
    }

    /* Taps Options, then the dialog's sort item, or its Refresh button for -1. */
    static void options(Activity a, int item) {
        a.findViewById(R.id.btn_options).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (item < 0) {
            // Asserting visibility first makes a screen that hides Refresh fail here rather than
            // click a hidden button.
            assertEquals(View.VISIBLE, d.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
            d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        } else {
            shadowOf(d).clickOnItem(item);
        }
    }

    static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.search_query)).setText(text);
    }

    /* Taps Search, then Back: the page extra of the search opened (null if the screen stays). */
    static String searchThenBack(Activity a) {
        a.findViewById(R.id.btn_search).performClick();
        String page = shadowOf(a).getNextStartedActivity().getStringExtra("page");
        a.findViewById(R.id.btn_back).performClick();
        // If Back does not finish the screen, this returns null even though a search was started.
        return a.isFinishing() ? page : null;
    }
}
