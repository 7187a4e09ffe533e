package com.awkng.player.activity.catchup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Kq;
import java.util.ArrayList;

/* Catch-up: the archived programmes of one channel by day. */
public class CatchUpEpgActivity extends Activity {
    // Programmes of the selected day, and the archive's days (the day tabs, app.model.DayEntry).
    public ArrayList programmes = new ArrayList();
    public ArrayList days = new ArrayList();
    public String streamId;
    public Kq sharedPref;
    public RecyclerView recyclerView;
    public View emptyView;
    public Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new Kq(this);
        streamId = getIntent().getStringExtra("stream_id");
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = programmes.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
