package com.awkng.player.activity.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/* Videos stored on the device. */
public class LocalStorageActivity extends Activity {
    public static int INIT_MARKER;
    public ArrayList videos = new ArrayList();
    public RecyclerView recyclerView;
    public View emptyView;
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /* TRUE when reading videos is allowed; else asks for it (requestCode) and returns FALSE. */
    public Boolean checkPermission(int requestCode) {
        if (Build.VERSION.SDK_INT < 23) {
            return Boolean.TRUE;
        }
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_EXTERNAL_STORAGE";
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
