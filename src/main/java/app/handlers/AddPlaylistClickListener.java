/*
 * One click listener serves several buttons of the add-playlist screen, and the mode given at
 * construction picks the action. Modes 0 and 1 switch between file input and link input by
 * swapping two layouts and setting the activity's isFileMode flag. Mode 2 validates the name
 * together with either the chosen file or the URL, then calls addPlaylist. Mode 3 returns to
 * UsersListActivity. Every other mode checks a storage permission and opens a system file picker.
 * The activity's isFileMode, selectedFile, input fields and views are the shared state that all
 * modes read or write.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.awkng.player.R;
import com.awkng.player.activity.AddPlaylistActivity;
import com.awkng.player.activity.UsersListActivity;

import androidx.core.content.ContextCompat;

import app.dialogs.ErrorDialogHelper;
import app.utils.ViewUtils;

public final class AddPlaylistClickListener implements View.OnClickListener {
    public final int mode;
    public final AddPlaylistActivity activity;

    public AddPlaylistClickListener(AddPlaylistActivity addPlaylistActivity, int mode) {
        this.mode = mode;
        this.activity = addPlaylistActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // nameError becomes 1 when the name is empty. hasError starts at 1 and drops to nameError
        // only when the file or URL check passes, so submission is blocked if either check fails.
        int nameError = 0;
        int hasError = 1;
        AddPlaylistActivity addPlaylistActivity = this.activity;
        switch (this.mode) {
            case 0:
                // In each layout switch, visibility 0 is View.VISIBLE and 8 is View.GONE, so only
                // one input row takes up space at a time.
                addPlaylistActivity.isFileMode = Boolean.TRUE;
                addPlaylistActivity.findViewById(R.id.ln_url_file).setVisibility(0);
                addPlaylistActivity.findViewById(R.id.ln_url_link).setVisibility(8);
                return;
            case 1:
                addPlaylistActivity.isFileMode = Boolean.FALSE;
                addPlaylistActivity.findViewById(R.id.ln_url_file).setVisibility(8);
                addPlaylistActivity.findViewById(R.id.ln_url_link).setVisibility(0);
                return;
            case 2:
                // The old error is cleared first so that a field fixed since the last tap no
                // longer shows its message.
                addPlaylistActivity.nameInput.setError(null);
                View focusView = null;
                if (TextUtils.isEmpty(addPlaylistActivity.nameInput.getText().toString())) {
                    addPlaylistActivity.nameInput.setError(ViewUtils.errorText(addPlaylistActivity.getString(R.string.m_error_invalid_field)));
                    focusView = addPlaylistActivity.nameInput;
                    nameError = 1;
                }
                // isFileMode is a Boolean object, and Boolean.TRUE.equals treats null the same as
                // false, which means link mode.
                if (Boolean.TRUE.equals(addPlaylistActivity.isFileMode)) {
                    if (addPlaylistActivity.selectedFile == null) {
                        // A missing file shows a dialog rather than a field error. If the name is
                        // also empty, focusView still points at the name input.
                        ErrorDialogHelper.show(addPlaylistActivity, addPlaylistActivity.getString(R.string.m_plsselect_valid), 0);
                    } else {
                        // For example, with a file chosen and the name "News", nameError is 0, so
                        // hasError becomes 0 and addPlaylist runs. With a file chosen and an empty
                        // name, hasError stays 1 and focus moves to the name.
                        hasError = nameError;
                    }
                } else {
                    addPlaylistActivity.urlInput.setError(null);
                    if (TextUtils.isEmpty(addPlaylistActivity.urlInput.getText().toString())) {
                        addPlaylistActivity.urlInput.setError(ViewUtils.errorText(addPlaylistActivity.getString(R.string.m_error_invalid_field)));
                        focusView = addPlaylistActivity.urlInput;
                    } else {
                        hasError = nameError;
                    }
                }
                // Focus goes to the last invalid field that was recorded. When both name and URL
                // are empty, the URL wins because it is set later.
                if (hasError != 0) {
                    if (focusView != null) {
                        focusView.requestFocus();
                        return;
                    }
                    return;
                } else if (Boolean.TRUE.equals(addPlaylistActivity.isFileMode)) {
                    addPlaylistActivity.addPlaylist();
                    return;
                } else if (ViewUtils.isNetworkConnected(addPlaylistActivity)) {
                    addPlaylistActivity.addPlaylist();
                    return;
                } else {
                    ErrorDialogHelper.show(addPlaylistActivity, addPlaylistActivity.getString(R.string.m_error_invalid), 0);
                    return;
                }
            case 3:
                Intent intent = new Intent(addPlaylistActivity, UsersListActivity.class);
                // CLEAR_TOP: activities above an existing
                // UsersListActivity are cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                addPlaylistActivity.startActivity(intent);
                // Finishing this screen after starting the list means Back does not return to it.
                addPlaylistActivity.finish();
                return;
            default:
                // the storage permission to ask for depends on the Android version
                boolean permissionGranted = true;
                // API 33 and above need READ_MEDIA_AUDIO, API 29 to 32 need READ_EXTERNAL_STORAGE,
                // and older versions need WRITE_EXTERNAL_STORAGE. All three requests use code 102.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.READ_MEDIA_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        addPlaylistActivity.requestPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO"}, 102);
                        permissionGranted = false;
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        addPlaylistActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 102);
                        permissionGranted = false;
                    }
                } else if (ContextCompat.checkSelfPermission(addPlaylistActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    addPlaylistActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                    permissionGranted = false;
                }
                // When a permission request was just made, this tap ends without opening the
                // picker.
                if (permissionGranted) {
                    // The file button's background and the displayed file name are reset before a
                    // new pick starts.
                    addPlaylistActivity.fileButton.setBackgroundResource(R.drawable.gradient_background_focus_default);
                    addPlaylistActivity.fileNameText.setText("");
                    Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                    intent2.setType("audio/*");
                    intent2.putExtra("android.intent.extra.MIME_TYPES", ViewUtils.playlistMimeTypes);
                    intent2.addCategory("android.intent.category.OPENABLE");
                    try {
                        // Request code 1 is what the activity's result handling receives for the
                        // picked file.
                        addPlaylistActivity.startActivityForResult(Intent.createChooser(intent2, addPlaylistActivity.getResources().getString(R.string.m_select_file)), 1);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        // This is thrown when no installed app handles GET_CONTENT for openable
                        // files.
                        ErrorDialogHelper.show(addPlaylistActivity, "Please install a File Manager or a File Explorer app.", 0);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
