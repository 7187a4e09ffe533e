package com.awkng.player.epg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.asynctask.CatalogueTask;
import app.player.listeners.LoadResultListener;

/* What the catch-up and EPG tests share: the signed-in account, the live catalogue stored by the homes'
 * CatalogueTask, waiting for loaders, reading and clicking list rows. */
final class EpgTests {
    private EpgTests() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /* An Xtream account signed in at url (what sign-in stores in streambox_sph). */
    static void signIn(String url, String user, String password) {
        context().getSharedPreferences("streambox_sph", 0).edit().putString("url", url).putString("username", user)
                .putString("password", password).putString("login_type", "stream").commit();
    }

    /* The live section of the catalogue, fetched and stored by CatalogueTask as the home screens do. */
    static void storeLiveCatalogue() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        String[] status = new String[1];
        new CatalogueTask(a, 0, new LoadResultListener() {
            @Override
            public void showProgress() {
            }

            @Override
            public void onDateResult(String s, String message) {
                status[0] = s;
            }
        }).execute();
        await(() -> status[0] != null);
        assertTrue("catalogue stored", "1".equals(status[0]));
    }

    /* Runs the main looper until done (background loaders post back), at most ~5 s. */
    static boolean await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    static void layout(RecyclerView list) {
        for (int i = 0; i < 2; i++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1200, 20000);
        }
    }

    /* The texts of the rows the list shows. */
    static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            list.scrollToPosition(i);
            layout(list);
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(com.awkng.player.R.id.row_text))
                    .getText().toString());
        }
        return out;
    }

    static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
