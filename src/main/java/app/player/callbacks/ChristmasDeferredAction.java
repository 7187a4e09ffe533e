/*
 * Runs delayed work on ChristmasUIActivity. Mode 0 refreshes its content, and any other mode opens
 * the DateHelper date dialog. Both paths skip the work when the activity is already finishing,
 * because a delayed run can arrive after the activity began to close.
 */
package app.player.callbacks;

import com.awkng.player.activity.ui.ChristmasUIActivity;

import app.player.util.DateHelper;

public final class ChristmasDeferredAction implements Runnable {

    public final int mode;
    public final ChristmasUIActivity activity;

    public ChristmasDeferredAction(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChristmasUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    int code = ChristmasUIActivity.CODE;
                    if (!activity.isFinishing()) {
                        activity.refreshContent();
                    }
                    return;
                }
            default:
                {
                    int code = ChristmasUIActivity.CODE;
                    if (!activity.isFinishing()) {
                        DateHelper.showDialog(activity);
                    }
                    return;
                }
        }
    }
}
