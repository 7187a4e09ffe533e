package com.awkng.player.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.data.UserLoader;
import app.handlers.AddPlaylistClickListener;
import com.google.android.gms.internal.ads.Kq;
import storage.PlaylistPrefs;

/* Adds an M3U playlist account from a file or a link. */
public class AddPlaylistActivity extends Activity {
    public EditText nameInput;
    public EditText urlInput;
    public View fileButton;
    public TextView fileNameText;
    // TRUE: the playlist comes from selectedFile, FALSE: from urlInput.
    public Boolean isFileMode = Boolean.FALSE;
    // The picked file (a content Uri), null until one is chosen.
    public Object selectedFile;
    // TRUE when an existing account is edited (no new row is inserted).
    public Boolean isEditing = Boolean.FALSE;
    public Dialog progressDialog;
    public Kq sharedPrefs;
    public PlaylistPrefs playlistPrefs;
    public UserLoader database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefs = new Kq(this);
        database = new UserLoader(this);
    }

    /* Enables or disables the form while the playlist loads. */
    public static void setFormEnabled(AddPlaylistActivity activity, boolean enabled) {
        if (activity.nameInput != null) {
            activity.nameInput.setEnabled(enabled);
        }
        if (activity.urlInput != null) {
            activity.urlInput.setEnabled(enabled);
        }
        if (activity.fileButton != null) {
            activity.fileButton.setEnabled(enabled);
        }
    }

    /* Loads the playlist from the chosen file or link (the loader reports to ActivityCallback k16). */
    public void addPlaylist() {
        setFormEnabled(this, false);
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
