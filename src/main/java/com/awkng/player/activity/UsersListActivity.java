package com.awkng.player.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivityHolder;
import com.google.android.gms.internal.ads.Kq;
import java.util.ArrayList;

/* Saved accounts list. */
public class UsersListActivity extends BaseActivityHolder {
    public ArrayList users = new ArrayList();
    public RecyclerView recyclerView;
    public View emptyView;
    public Dialog progressDialog;
    public Kq prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new Kq(this);
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = users.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
