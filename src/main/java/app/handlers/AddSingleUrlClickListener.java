/*
 * Click handler for the single-URL screen. Mode 0 checks that both the name and the URL are filled
 * in and, if so, starts ActivityTask with code 1. Any other mode goes back to SingleStreamActivity
 * and closes this screen.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.AddSingleURLActivity;
import com.awkng.player.activity.ui.SingleStreamActivity;

import app.async.ActivityTask;
import app.utils.ViewUtils;

public final class AddSingleUrlClickListener implements View.OnClickListener {
    public final int mode;
    public final AddSingleURLActivity activity;

    public AddSingleUrlClickListener(AddSingleURLActivity addSingleURLActivity, int mode) {
        this.mode = mode;
        this.activity = addSingleURLActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddSingleURLActivity addSingleURLActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Errors from the previous attempt are cleared so that only the current problems
                // are shown.
                addSingleURLActivity.nameInput.setError(null);
                addSingleURLActivity.urlInput.setError(null);
                String name = addSingleURLActivity.nameInput.getText().toString();
                String url = addSingleURLActivity.urlInput.getText().toString();
                View focusView = null;
                int hasError;
                if (TextUtils.isEmpty(name)) {
                    addSingleURLActivity.nameInput.setError(ViewUtils.errorText(addSingleURLActivity.getString(R.string.m_error_invalid_field)));
                    focusView = addSingleURLActivity.nameInput;
                    hasError = 1;
                } else {
                    hasError = 0;
                }
                // Both checks always run, so an empty name and an empty URL are flagged together.
                // Focus then lands on the URL because it is assigned last.
                if (TextUtils.isEmpty(url)) {
                    addSingleURLActivity.urlInput.setError(ViewUtils.errorText(addSingleURLActivity.getString(R.string.m_error_invalid_field)));
                    focusView = addSingleURLActivity.urlInput;
                    hasError = 1;
                }
                if (hasError != 0) {
                    // focusView cannot be null here, because hasError is only ever set to 1 in the
                    // same branch that assigns focusView.
                    focusView.requestFocus();
                    return;
                } else {
                    // The task is started with an empty argument array.
                    new ActivityTask(1, addSingleURLActivity).execute(new String[0]);
                    return;
                }
            default:
                Intent intent = new Intent(addSingleURLActivity, SingleStreamActivity.class);
                // CLEAR_TOP removes any activities that sit above an existing SingleStreamActivity
                // instead of stacking a new copy on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                addSingleURLActivity.startActivity(intent);
                addSingleURLActivity.finish();
                return;
        }
    }
}
