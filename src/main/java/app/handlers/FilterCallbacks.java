package app.handlers;

import android.app.Activity;
import android.content.Intent;

import app.data.PreferencesHelper;

import app.adapter.OnLiveClickListener;
import app.listener.CategorySelectListener;
import app.model.CategoryItem;
import app.utils.ViewUtils;
import dialogs.DialogCallback;
import app.model.LiveItem;

import com.awkng.player.activity.FilterActivity;

/**
 * Callbacks of FilterActivity. mode 1: category list clicks; mode 2: channel clicks, which return
 * the channel's stream_id to the caller with RESULT_OK and close the screen.
 */
public final class FilterCallbacks implements CategorySelectListener, OnLiveClickListener, DialogCallback {
    public final FilterActivity activity;
    public final int mode;

    public FilterCallbacks(FilterActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int position) {
        if (mode == 1) {
            selectCategory(position);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("stream_id", ((LiveItem) activity.items.get(position)).streamId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    // Category click: select it and load its first page; a locked category asks for the PIN first.
    void selectCategory(int position) {
        FilterActivity a = activity;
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
        FilterActivity a = activity;
        a.items.clear();
        if (a.adapter != null) {
            a.adapter.notifyDataSetChanged();
        }
        a.page = 1;
        a.isLastPage = Boolean.FALSE;
        a.isLoadingMore = Boolean.FALSE;
        a.loadData();
    }
}
