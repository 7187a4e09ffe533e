package app.handlers;

import android.content.Intent;

import app.data.PreferencesHelper;

import app.adapter.OnLiveClickListener;
import app.listener.CategorySelectListener;
import app.model.CategoryItem;
import app.utils.ViewUtils;
import app.interfaces.ReloadListener;
import dialogs.DialogCallback;
import app.constants.AppConstants;

import com.awkng.player.activity.LiveTvActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;

/**
 * Callbacks of LiveTvActivity. mode 2: category list clicks; other modes: channel clicks, which
 * open the live player on the clicked channel (list and position go through AppConstants, as for
 * the playlist live screen).
 */
public final class LiveTvActivityCallbacks implements CategorySelectListener, OnLiveClickListener, DialogCallback, ReloadListener, app.adapter.OnListActionListener {
    public final LiveTvActivity activity;
    public final int mode;

    public LiveTvActivityCallbacks(LiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int position) {
        if (mode == 2) {
            selectCategory(position);
            return;
        }
        AppConstants.selectedPosition = position;
        if (!AppConstants.liveItems.isEmpty()) {
            AppConstants.liveItems.clear();
        }
        AppConstants.liveItems.addAll(activity.items);
        activity.startActivity(new Intent(activity, PlayerLiveActivity.class));
    }

    // Category click: select it and load its first page; a locked category asks for the PIN first.
    void selectCategory(int position) {
        LiveTvActivity a = activity;
        a.selectedPosition = position;
        a.categoryAdapter.selectPosition(position);
        a.selectedCategoryId = ((CategoryItem) a.categories.get(position)).id;
        if (ViewUtils.isLocked(((CategoryItem) a.categories.get(position)).name)) {
            new PreferencesHelper(a, position, this);
        } else {
            onComplete();
        }
    }

    // Starts the selected category from its first page.
    @Override
    public void onComplete() {
        LiveTvActivity a = activity;
        a.items.clear();
        if (a.adapter != null) {
            a.adapter.notifyDataSetChanged();
        }
        a.page = 1;
        a.isLastPage = Boolean.FALSE;
        a.isLoadingMore = Boolean.FALSE;
        a.loadData();
    }

    // Options dialog (LiveTvClickListener, mode 3): reload the selected category from its first page.
    @Override
    public void onReload() {
        onComplete();
    }

    // Options dialog "Refresh": LiveTvDelayedTask's default mode redraws the grid (refreshView).
    @Override
    public void onRefresh() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new LiveTvDelayedTask(activity, 2));
    }
}
