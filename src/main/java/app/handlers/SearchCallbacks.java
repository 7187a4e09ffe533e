/*
 * Opens the matching screen when a search result is tapped, using mode to pick the result type and
 * reading the tapped entry from the list it was given. Series results start DetailsSeriesActivity
 * with id, name, rating and cover. Movie results start PlayerSingleURLActivity directly when the
 * stored login_type is playlist, and DetailsMovieActivity otherwise. Live results replace the
 * shared AppConstants list and start PlayerLiveActivity. The list must be the same one the adapter
 * shows, so that pos points at the tapped item.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.awkng.player.activity.DetailsMovieActivity;
import com.awkng.player.activity.DetailsSeriesActivity;
import com.awkng.player.activity.SearchActivity;
import com.awkng.player.activity.player.PlayerLiveActivity;
import com.awkng.player.activity.player.PlayerSingleURLActivity;
import app.data.PreferencesHelper;

import app.adapter.ContextAction;
import app.adapter.OnLiveClickListener;
import app.adapter.OnMovieClickListener;
import app.adapter.OnSeriesClickListener;
import app.constants.AppConstants;
import app.model.LiveItem;
import app.model.MovieItem;
import app.model.SeriesItem;
import app.utils.ViewUtils;

import java.util.ArrayList;

/**
 * Adapter click callbacks for SearchActivity.
 */
public final class SearchCallbacks implements OnSeriesClickListener, OnMovieClickListener, OnLiveClickListener {

    public final SearchActivity activity;
    /**
     * Raw list whose elements are cast to SeriesItem, MovieItem or LiveItem depending on mode; if
     * mode and element type do not match, the click fails with a ClassCastException.
     */
    public final ArrayList items;
    public final int mode;

    /**
     * @param activity parent SearchActivity
     * @param items    data list for the relevant adapter
     * @param mode     0 = series results, 1 = movie results, 2 = live results
     */
    public SearchCallbacks(SearchActivity activity, ArrayList items, int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(int pos) {
        SearchActivity a = activity;
        ArrayList list = items;
        switch (mode) {
            case 0:
                Intent i0 = new Intent(a, DetailsSeriesActivity.class);
                i0.putExtra("series_id", ((SeriesItem) list.get(pos)).seriesId);
                i0.putExtra("series_name", ((SeriesItem) list.get(pos)).name);
                i0.putExtra("series_rating", ((SeriesItem) list.get(pos)).rating);
                i0.putExtra("series_cover", ((SeriesItem) list.get(pos)).cover);
                a.startActivity(i0);
                break;
            case 1:
                new PreferencesHelper(a);
                // login_type is read from the streambox_sph preferences. A missing key yields
                // none, which takes the details-screen path.
                SharedPreferences sp = a.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
                sp.edit();

                String loginType = sp.getString("login_type", "none");
                // Only the exact value playlist skips the details screen, and the stream id is
                // then sent as channel_url.
                if (loginType.equals("playlist")) {
                    Intent intent = new Intent(a, PlayerSingleURLActivity.class);
                    intent.putExtra("channel_title", ((MovieItem) list.get(pos)).name);
                    intent.putExtra("channel_url", ((MovieItem) list.get(pos)).streamId);
                    a.startActivity(intent);
                } else {
                    Intent i1 = new Intent(a, DetailsMovieActivity.class);
                    i1.putExtra("stream_id", ((MovieItem) list.get(pos)).streamId);
                    i1.putExtra("stream_name", ((MovieItem) list.get(pos)).name);
                    i1.putExtra("stream_icon", ((MovieItem) list.get(pos)).streamIcon);
                    i1.putExtra("stream_rating", ((MovieItem) list.get(pos)).rating);
                    a.startActivity(i1);
                }
                break;
            default:
                Intent i2 = new Intent(a, PlayerLiveActivity.class);
                // The position and the whole result list go into AppConstants before either start
                // path, so the live player works from these search results; any earlier contents
                // are cleared first.
                AppConstants.selectedPosition = pos;
                if (!AppConstants.liveItems.isEmpty()) {
                    AppConstants.liveItems.clear();
                }
                AppConstants.liveItems.addAll(list);
                // A locked name keeps the player from starting here; the prepared intent is handed
                // to PreferencesHelper through ContextAction instead.
                if (ViewUtils.isLocked(((LiveItem) list.get(pos)).name)) {
                    new PreferencesHelper(a, pos,
                            new ContextAction(a, 27, i2));
                } else {
                    a.startActivity(i2);
                }
                break;
        }
    }
}
