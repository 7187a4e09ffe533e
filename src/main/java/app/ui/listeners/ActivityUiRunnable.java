/*
 * Runs one of several deferred UI actions on a target chosen by kind, casting the untyped target
 * to the activity or task class that kind expects. Kinds 0 and 1 put a settings screen into a
 * saving state and show a dialog, kind 2 runs a Task, and the rest show a dialog from the date
 * helper on one of several themed activities. A kind paired with the wrong target type throws
 * ClassCastException when run.
 */
package app.ui.listeners;

import android.app.Activity;

import com.awkng.player.R;
import com.awkng.player.activity.setting.SettingTimeFormatActivity;
import com.awkng.player.activity.setting.SettingUIActivity;
import com.awkng.player.activity.ui.BlackPantherActivity;
import com.awkng.player.activity.ui.GlossyActivity;
import com.awkng.player.activity.ui.HalloweenUIActivity;
import com.awkng.player.activity.ui.LocalStorageActivity;
import com.awkng.player.activity.ui.OneUIActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;
import com.awkng.player.activity.ui.VUIActivity;

import app.dialogs.ErrorDialogHelper;
import tasks.Task;
import app.player.util.DateHelper;

// Deferred UI work; kinds 3 and up only act while the activity is not finishing.
public final class ActivityUiRunnable implements Runnable {
    /**
     * 0 and 1 are settings screens, 2 is a task, 3 to 8 each name one activity class, and any
     * other value falls to the VUIActivity branch.
     */
    public final int kind;
    public final Object target;

    public ActivityUiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                int i = SettingTimeFormatActivity.INIT_MARKER;
                SettingTimeFormatActivity settingTimeFormatActivity = (SettingTimeFormatActivity) obj;
                // VISIBLE (0) shows the progress bar and GONE (8) hides the save controls while
                // the dialog is shown.
                settingTimeFormatActivity.findViewById(R.id.progress_bar).setVisibility(0);
                settingTimeFormatActivity.findViewById(R.id.parent_save).setVisibility(8);
                ErrorDialogHelper.show(settingTimeFormatActivity, "Save Data", 1);
                return;
            case 1:
                int i2 = SettingUIActivity.INIT_MARKER;
                SettingUIActivity settingUIActivity = (SettingUIActivity) obj;
                // Same saving sequence as kind 0, applied to the UI settings screen.
                settingUIActivity.findViewById(R.id.progress_bar).setVisibility(0);
                settingUIActivity.findViewById(R.id.parent_save).setVisibility(8);
                ErrorDialogHelper.show(settingUIActivity, "Save Data", 1);
                return;
            case 2:
                ((Task) obj).execute();
                return;
            case 3:
                int i3 = BlackPantherActivity.INIT_MARKER;
                Activity activity = (BlackPantherActivity) obj;
                // Checking isFinishing first avoids attaching a dialog to a window that is being
                // torn down, which Android can reject with a BadTokenException.
                if (!activity.isFinishing()) {
                    DateHelper.showDialog(activity);
                    return;
                }
                return;
            case 4:
                int i4 = GlossyActivity.INIT_MARKER;
                Activity activity2 = (GlossyActivity) obj;
                if (!activity2.isFinishing()) {
                    DateHelper.showDialog(activity2);
                    return;
                }
                return;
            case 5:
                int i5 = HalloweenUIActivity.INIT_MARKER;
                Activity activity3 = (HalloweenUIActivity) obj;
                if (!activity3.isFinishing()) {
                    DateHelper.showDialog(activity3);
                    return;
                }
                return;
            case 6:
                int i6 = LocalStorageActivity.INIT_MARKER;
                Activity activity4 = (LocalStorageActivity) obj;
                if (!activity4.isFinishing()) {
                    DateHelper.showDialog(activity4);
                    return;
                }
                return;
            case 7:
                int i7 = OneUIActivity.screenMode;
                Activity activity5 = (OneUIActivity) obj;
                if (!activity5.isFinishing()) {
                    DateHelper.showDialog(activity5);
                    return;
                }
                return;
            case 8:
                int i8 = SingleStreamActivity.INIT_MARKER;
                Activity activity6 = (SingleStreamActivity) obj;
                if (!activity6.isFinishing()) {
                    DateHelper.showDialog(activity6);
                    return;
                }
                return;
            // Catches every kind not listed, including negative values, so a new kind added
            // without its own case lands here and must carry a VUIActivity target.
            default:
                int i9 = VUIActivity.INIT_MARKER;
                Activity activity7 = (VUIActivity) obj;
                if (!activity7.isFinishing()) {
                    DateHelper.showDialog(activity7);
                    return;
                }
                return;
        }
    }
}
