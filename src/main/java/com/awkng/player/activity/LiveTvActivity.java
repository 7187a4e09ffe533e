package com.awkng.player.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.awkng.player.R;
import app.asynctask.PageLoadTask;
import android.os.Handler;
import android.os.Looper;
import app.callback.ActivityCallback;
import app.handlers.LiveTvClickListener;
import app.handlers.LiveTvDelayedTask;

import java.util.ArrayList;

import app.base.BaseActivityHolder;
import app.adapter.ChannelAdapter;

/* Xtream live TV grid by category, paged. */
public class LiveTvActivity extends BaseActivityHolder {
    public static int STATE;

    public ChannelAdapter adapter;
    public TextWatcher searchWatcher = new SearchWatcher();
    public String selectedCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpList(R.layout.activity_live_tv, 1, 2);
        findViewById(R.id.btn_back).setOnClickListener(new LiveTvClickListener(this, 0));
        findViewById(R.id.btn_options).setOnClickListener(new LiveTvClickListener(this, 1));
        findViewById(R.id.btn_search).setOnClickListener(new LiveTvClickListener(this, 2));
        new Handler(Looper.getMainLooper()).post(new LiveTvDelayedTask(this, 1));
    }

    /* Loads the current page of the selected category; the loader's result callback fills items. */
    public void loadData() {
        showLoading();
        new PageLoadTask(this, 1, selectedCategoryId, page, PageLoadTask.limit(this, true), new ActivityCallback(22, this)).execute();
    }

    /* Redraws the channel grid with its animation. */
    public void refreshView() {
        if (recyclerView != null) {
            recyclerView.scheduleLayoutAnimation();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    /* Filters the shown list by the typed text (the adapter filters its own copy). */
    final class SearchWatcher extends app.ui.ListScreens.SearchBox {
        @Override
        public void afterTextChanged(Editable s) {
            if (adapter == null) {
                return;
            }
            String text = s.toString().toLowerCase();
            ArrayList shown = new ArrayList();
            for (Object o : items) {
                if (((app.model.LiveItem) o).name.toLowerCase().contains(text)) {
                    shown.add(o);
                }
            }
            // The filtered rows open the same item of the full list.
            app.handlers.LiveTvActivityCallbacks open = new app.handlers.LiveTvActivityCallbacks(LiveTvActivity.this, 0);
            recyclerView.setAdapter(text.isEmpty() ? adapter : new app.adapter.ChannelAdapter(LiveTvActivity.this, shown, p -> open.onItemClick(items.indexOf(shown.get(p)))));
        }
    }
}
