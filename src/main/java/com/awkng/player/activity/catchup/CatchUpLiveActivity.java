package com.awkng.player.activity.catchup;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivityHolder;
import app.data.UserLoader;
import app.ui.ListAdapter;
import java.util.ArrayList;

/* Catch-up: channels with archive in one category. */
public class CatchUpLiveActivity extends BaseActivityHolder {
    public ArrayList channels = new ArrayList();
    public String categoryId;
    public UserLoader database;
    public ListAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public Dialog progressDialog;
    public TextWatcher searchWatcher = new SearchWatcher();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new UserLoader(this);
        categoryId = getIntent().getStringExtra("cat_id");
    }

    /* Shows the empty view when the list is empty, else the list. */
    public void updateVisibility() {
        boolean empty = channels.isEmpty();
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    /* Filters the list by the typed text (the adapter filters its own copy). */
    final class SearchWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
