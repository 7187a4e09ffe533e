package com.awkng.player.activity.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.async.ActivityTask;
import app.player.callbacks.LocalStorageClickListener;
import app.ui.listeners.ActivityUiRunnable;
import com.awkng.player.R;
import com.awkng.player.activity.player.PlayerLocalActivity;
import java.util.ArrayList;

/* Videos stored on the device (login type "videos"): MediaStore scan (ActivityTask 9), a row plays in
 * PlayerLocalActivity, the gallery picker (request 12) plays the picked video, "Change player" leaves local mode. */
public class LocalStorageActivity extends Activity {
    public static int INIT_MARKER;
    public ArrayList videos = new ArrayList();
    public RecyclerView recyclerView;
    public View emptyView;
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_storage);
        recyclerView = findViewById(R.id.rv_videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.tv_no_videos);
        progressDialog = new ProgressDialog(this);
        findViewById(R.id.btn_gallery).setOnClickListener(new LocalStorageClickListener(this, 0));
        findViewById(R.id.btn_change_player).setOnClickListener(new LocalStorageClickListener(this, 1));
        // request 1: the scan waits for the permission answer
        if (Boolean.TRUE.equals(checkPermission(1))) {
            scanVideos();
        }
        new Handler().post(new ActivityUiRunnable(6, this));
    }

    public void scanVideos() {
        videos.clear();
        new ActivityTask(9, this).execute(new String[0]);
    }

    /* Request 1 = the scan, 2 = the gallery button; refused: the scan shows the empty view. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == 1) {
            if (granted) {
                scanVideos();
            } else {
                updateVisibility();
            }
        } else if (requestCode == 2 && granted) {
            new LocalStorageClickListener(this, 0).onClick(null);
        }
    }

    /* The picker's answer (request 12): plays the picked video (its file path when MediaStore knows it, else the Uri). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data == null ? null : data.getData();
        if (requestCode != 12 || resultCode != RESULT_OK || uri == null) {
            return;
        }
        String title = uri.getLastPathSegment();
        String path = uri.toString();
        try (Cursor c = getContentResolver().query(uri, new String[]{"title", "_data"}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                title = c.getString(0) != null ? c.getString(0) : title;
                path = c.getString(1) != null ? c.getString(1) : path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, PlayerLocalActivity.class).putExtra("channel_title", title).putExtra("channel_url", path));
    }

    /* TRUE when reading videos is allowed; else asks for it (requestCode) and returns FALSE. */
    public Boolean checkPermission(int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Boolean.TRUE;
        }
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_EXTERNAL_STORAGE";
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return Boolean.TRUE;
        }
        requestPermissions(new String[]{permission}, requestCode);
        return Boolean.FALSE;
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = videos.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
