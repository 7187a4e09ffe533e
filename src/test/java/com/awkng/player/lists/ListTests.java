package com.awkng.player.lists;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/* What the list-screen tests share: the signed-in account pointing at a panel, waiting for loaders, clicking a row. */
final class ListTests {
    private ListTests() {
    }

    /* An Xtream account signed in at url (what sign-in stores in streambox_sph). */
    static void signIn(String url) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("streambox_sph", 0).edit().putString("url", url).putString("username", "demo")
                .putString("password", "demo123").putString("login_type", "xtream").commit();
    }

    static void store(String key, String json) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("streambox_json", 0).edit().putString(key, json).commit();
    }

    static void limit(String key, int n) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("streambox_json", 0).edit().putInt(key, n).commit();
    }

    /* Runs the main looper until done (background loaders post back), at most ~5 s. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /* Lets posted work and loaders run for about half a second. */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    /* The row at position, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(RecyclerView list, int position) {
        row(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
