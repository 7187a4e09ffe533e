/*
 * A Runnable that shows one of two error dialogs on the add-playlist screen: mode 0 reports that a
 * download failed, and any other mode asks the user to select a valid entry.
 */
package app.handlers;

import com.awkng.player.R;
import com.awkng.player.activity.AddPlaylistActivity;

import app.dialogs.ErrorDialogHelper;

public final class AddPlaylistToastTask implements Runnable {
    public final int mode;
    public final AddPlaylistActivity activity;

    public AddPlaylistToastTask(AddPlaylistActivity addPlaylistActivity, int mode) {
        this.mode = mode;
        this.activity = addPlaylistActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AddPlaylistActivity addPlaylistActivity = this.activity;
        switch (this.mode) {
            case 0:
                ErrorDialogHelper.show(addPlaylistActivity, addPlaylistActivity.getString(R.string.cant_download), 1);
                return;
            // Every mode other than 0 ends here, not only mode 1.
            default:
                ErrorDialogHelper.show(addPlaylistActivity, addPlaylistActivity.getString(R.string.m_plsselect_valid), 0);
                return;
        }
    }
}
