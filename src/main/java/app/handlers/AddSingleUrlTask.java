/*
 * A Runnable run against the single-URL screen. Mode 0 opens SingleStreamActivity with CLEAR_TOP
 * and finishes this screen. Every other mode shows the action button again, hides the progress
 * view (0 is VISIBLE, 8 is GONE) and, on TV devices, focuses the submit button.
 */
package app.handlers;

import android.content.Intent;

import com.awkng.player.R;
import com.awkng.player.activity.AddSingleURLActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;

import app.utils.ViewUtils;

public final class AddSingleUrlTask implements Runnable {
    public final int mode;
    public final AddSingleURLActivity activity;

    public AddSingleUrlTask(AddSingleURLActivity addSingleURLActivity, int mode) {
        this.mode = mode;
        this.activity = addSingleURLActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddSingleURLActivity addSingleURLActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intent intent = new Intent(addSingleURLActivity, SingleStreamActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                addSingleURLActivity.startActivity(intent);
                addSingleURLActivity.finish();
                return;
            default:
                addSingleURLActivity.findViewById(R.id.action_btn).setVisibility(0);
                addSingleURLActivity.findViewById(R.id.progress).setVisibility(8);
                // TV devices are navigated without touch, so focus is placed explicitly. On other
                // devices focus is left where it was.
                if (ViewUtils.isTvDevice(addSingleURLActivity)) {
                    addSingleURLActivity.findViewById(R.id.btn_submit).requestFocus();
                    return;
                }
                return;
        }
    }
}
