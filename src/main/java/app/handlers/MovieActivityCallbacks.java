/*
 * Each instance serves one mode and is both the click listener and the PIN dialog's callback. A
 * category click records the selection on the activity and highlights it in the adapter. It then
 * runs onComplete directly, or, for a locked category, only after PreferencesHelper's dialog
 * accepts the PIN. onComplete empties the list, resets the paging flags and calls loadData, so the
 * selection fields must be set before it runs.
 */
package app.handlers;

import android.content.Intent;

import app.data.PreferencesHelper;

import app.adapter.OnMovieClickListener;
import app.listener.CategorySelectListener;
import app.model.CategoryItem;
import app.utils.ViewUtils;
import dialogs.DialogCallback;
import app.model.MovieItem;

import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.MovieActivity;

/**
 * Callbacks of MovieActivity. mode 2: category list clicks; other modes: poster clicks, which open
 * the movie's details page.
 */
public final class MovieActivityCallbacks implements CategorySelectListener, OnMovieClickListener, DialogCallback {
    public final MovieActivity activity;
    public final int mode;

    public MovieActivityCallbacks(MovieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int position) {
        if (mode == 2) {
            selectCategory(position);
            return;
        }
        // position indexes activity.items as it is at click time, and each element must be a
        // MovieItem.
        MovieItem item = (MovieItem) activity.items.get(position);
        Intent intent = new Intent(activity, DetailsMovieActivity.class);
        intent.putExtra("stream_id", item.streamId);
        intent.putExtra("stream_name", item.name);
        intent.putExtra("stream_icon", item.streamIcon);
        intent.putExtra("stream_rating", item.rating);
        activity.startActivity(intent);
    }

    // Category click: select it and load its first page; a locked category asks for the PIN first.
    void selectCategory(int position) {
        MovieActivity a = activity;
        a.selectedPosition = position;
        a.categoryAdapter.selectPosition(position);
        a.selectedCategoryId = ((CategoryItem) a.categories.get(position)).id;
        if (ViewUtils.isLocked(((CategoryItem) a.categories.get(position)).name)) {
            // The helper is not kept; its dialog holds this object and calls onComplete once the
            // right PIN is entered.
            new PreferencesHelper(a, position, this);
        } else {
            onComplete();
        }
    }

    // Starts the selected category from its first page.
    @Override
    public void onComplete() {
        MovieActivity a = activity;
        a.items.clear();
        if (a.adapter != null) {
            a.adapter.notifyDataSetChanged();
        }
        // Paging resets before loadData, so loading starts again at page 1 of the new category.
        a.page = 1;
        a.isLastPage = Boolean.FALSE;
        a.isLoadingMore = Boolean.FALSE;
        a.loadData();
    }
}
