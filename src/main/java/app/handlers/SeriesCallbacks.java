/*
 * Connects SeriesActivity's adapter, category, dialog and refresh events back to the activity, and
 * mode decides what an item click does. Mode 0 forwards clicks to the activity's click handler.
 * Any other mode treats the position as a category and selects it at once, while the live and
 * movie callbacks post a runnable instead. A reload reselects the current category immediately,
 * and opening a position starts DetailsSeriesActivity.
 */
package app.handlers;

import android.content.Intent;

import com.awkng.player.activity.DetailsSeriesActivity;
import com.awkng.player.activity.SeriesActivity;

import app.adapter.OnListActionListener;
import app.adapter.OnSeriesClickListener;
import app.interfaces.OpenItemListener;
import app.interfaces.ReloadListener;
import app.listener.CategorySelectListener;
import app.model.SeriesItem;

/**
 * Callbacks of SeriesActivity.
 */
public final class SeriesCallbacks implements OnSeriesClickListener, CategorySelectListener, OpenItemListener, OnListActionListener, ReloadListener {

    public final SeriesActivity activity;
    public final int mode;

    /**
     * @param mode 0 = item clicks go to the activity's click handler,
     *             otherwise a click selects the category at that position
     */
    public SeriesCallbacks(SeriesActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(int pos) {
        switch (mode) {
            case 0:
                activity.clickHandler.handleClick(pos);
                break;
            default:
                SeriesActivity a1 = activity;
                // Clicking the category that is already selected does nothing; onReload is the
                // path that forces a reselect.
                if (a1.selectedPosition != pos) {
                    a1.selectCategory(pos);
                    break;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        activity.refreshData();
    }

    @Override
    public void onReload() {
        SeriesActivity a = activity;
        a.selectCategory(a.selectedPosition);
    }

    @Override
    public void onOpen(int pos) {
        SeriesActivity a = activity;
        Intent intent = new Intent(a, DetailsSeriesActivity.class);
        // pos must index activity.items; the four extras use the same keys SearchCallbacks sends
        // for series results.
        intent.putExtra("series_id", ((SeriesItem) a.items.get(pos)).seriesId);
        intent.putExtra("series_name", ((SeriesItem) a.items.get(pos)).name);
        intent.putExtra("series_rating", ((SeriesItem) a.items.get(pos)).rating);
        intent.putExtra("series_cover", ((SeriesItem) a.items.get(pos)).cover);
        a.startActivity(intent);
    }
}
