package com.awkng.player.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.asynctask.PlaylistTask;
import app.callback.ActivityCallback;
import app.data.UserLoader;
import app.handlers.AddPlaylistClickListener;
import app.handlers.AddPlaylistToastTask;
import com.awkng.player.R;
import app.data.PreferencesHelper;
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
    public PreferencesHelper sharedPrefs;
    public PlaylistPrefs playlistPrefs;
    public UserLoader database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_playlist);
        sharedPrefs = new PreferencesHelper(this);
        database = new UserLoader(this);
        playlistPrefs = new PlaylistPrefs(this);
        progressDialog = new ProgressDialog(this);
        nameInput = findViewById(R.id.et_playlist_name);
        urlInput = findViewById(R.id.et_playlist_url);
        fileButton = findViewById(R.id.btn_choose_file);
        fileNameText = findViewById(R.id.tv_file_name);
        findViewById(R.id.tab_file).setOnClickListener(new AddPlaylistClickListener(this, 0));
        findViewById(R.id.tab_link).setOnClickListener(new AddPlaylistClickListener(this, 1));
        findViewById(R.id.btn_add_playlist).setOnClickListener(new AddPlaylistClickListener(this, 2));
        findViewById(R.id.btn_back).setOnClickListener(new AddPlaylistClickListener(this, 3));
        fileButton.setOnClickListener(new AddPlaylistClickListener(this, 4));
    }

    /* The file picker's answer (request 1): keeps the Uri and shows its name; no Uri → "select a valid file". */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            runOnUiThread(new AddPlaylistToastTask(this, 1));
            return;
        }
        selectedFile = uri;
        fileNameText.setText(uri.getLastPathSegment());
    }

    /* Storage permission granted (request 102): the file picker opens as the tap asked. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fileButton.performClick();
        }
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

    /* Loads the playlist from the chosen file or link; PlaylistTask reports to ActivityCallback kind 16. */
    public void addPlaylist() {
        String source = Boolean.TRUE.equals(isFileMode) ? String.valueOf(selectedFile) : urlInput.getText().toString();
        new PlaylistTask(new ActivityCallback(16, this), this, source).execute();
    }
}
