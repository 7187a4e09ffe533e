/*
 * Handles one of two clicks, chosen by type. Type 0 builds new parameters from the first object
 * and hands them back through M. It adds an override for one index taken from the third object,
 * records that object's c string in the owner and dismisses the owner's e.N. Any other type saves
 * three checkbox states on the automation settings screen and schedules a follow-up task.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.awkng.player.R;
import com.awkng.player.activity.setting.SettingAutomationActivity;
import app.data.PreferencesHelper;

import java.util.Collections;
import java.util.List;

import l0.j0_2;
import l0.k0_2;
import l0.n0_2;

public final class AutoUpdateClickListener implements View.OnClickListener {

    /**
     * type selects the branch in onClick. owner, first, second and third are cast differently in
     * each branch, so a mismatched combination fails with ClassCastException only when clicked.
     */
    public final int type;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public AutoUpdateClickListener(Object owner, Object first, Object second, Object third, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                n_2 viewPager2TouchHelper = (n_2) this.owner;
                l0.Z_2 player = (l0.Z_2) this.first;
                // When L(29) is false the whole branch, including the dismiss, is skipped and the
                // click has no effect.
                if (player.L(29)) {
                    n0_2 parametersBuilder = player.c0().b();
                    w_2 trackInfo = (w_2) this.third;
                    List<Integer> trackIndices = Collections.singletonList(trackInfo.b);
                    j0_2 trackGroup = (j0_2) this.second;
                    player.M(parametersBuilder.g(new k0_2(trackGroup, trackIndices)).h(trackInfo.a.E.F, false).b());
                    String qualityPosition = trackInfo.c;
                    // The c string is written to slot 1 of the array only when the owner's f is 0;
                    // any other f leaves the array untouched but still dismisses.
                    switch (viewPager2TouchHelper.f) {
                        case 0:
                            ((String[]) viewPager2TouchHelper.g.I.f)[1] = qualityPosition;
                            break;
                        default:
                            break;
                    }
                    viewPager2TouchHelper.e.N.dismiss();
                }
                return;
            }
            default: {
                SettingAutomationActivity automationActivity = (SettingAutomationActivity) this.owner;
                // Hides the cl_update_data group (8 is GONE) and shows the progress bar (0 is
                // VISIBLE) before any work is scheduled.
                automationActivity.findViewById(R.id.cl_update_data).setVisibility(8);
                automationActivity.findViewById(R.id.progressBar).setVisibility(0);
                PreferencesHelper livePrefs = automationActivity.sharedPref;
                boolean liveChecked = ((CheckBox) this.first).isChecked();
                // All three writes go through the same editor field and each is applied on its
                // own. apply updates the in-memory values at once and writes to disk
                // asynchronously.
                SharedPreferences.Editor liveEditor = livePrefs.editor;
                liveEditor.putBoolean("auto_update_live", liveChecked);
                liveEditor.apply();
                PreferencesHelper moviesPrefs = automationActivity.sharedPref;
                boolean moviesChecked = ((CheckBox) this.second).isChecked();
                SharedPreferences.Editor moviesEditor = moviesPrefs.editor;
                moviesEditor.putBoolean("auto_update_movies", moviesChecked);
                moviesEditor.apply();
                PreferencesHelper seriesPrefs = automationActivity.sharedPref;
                boolean seriesChecked = ((CheckBox) this.third).isChecked();
                SharedPreferences.Editor seriesEditor = seriesPrefs.editor;
                seriesEditor.putBoolean("auto_update_series", seriesChecked);
                seriesEditor.apply();
                // The Handler binds to the current thread's looper, so TaskRunnable code 25 runs
                // on that thread 500 ms later, after the progress bar is already visible.
                new Handler().postDelayed(new app.work.core.TaskRunnable(25, automationActivity), 500L);
                return;
            }
        }
    }

}
