package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;

/* Small shared pieces of the list screens' wiring (LiveTv, Movie, Series, playlist lists, filters). */
@SuppressWarnings("deprecation")
public final class ListScreens {
    private ListScreens() {
    }

    /* The "Loading…" dialog the category loaders show and dismiss. */
    public static ProgressDialog progressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(com.awkng.player.R.string.loading));
        dialog.setCancelable(false);
        return dialog;
    }

    /* The search box of a list screen: the items (LiveItem / MovieItem) whose name holds text, any case. */
    public static java.util.ArrayList matching(java.util.ArrayList items, CharSequence text) {
        java.util.ArrayList shown = new java.util.ArrayList();
        for (Object o : items) {
            String name = o instanceof app.model.LiveItem ? ((app.model.LiveItem) o).name : ((app.model.MovieItem) o).name;
            if (name.toLowerCase().contains(text.toString().toLowerCase())) {
                shown.add(o);
            }
        }
        return shown;
    }

    /* Long-press on a channel, film or series row of Live TV, FilterActivity, Movies or Series: adds it to Favourites (the ids in
     * streambox_sph "favourites_<kind>" that PageLoadTask lists under "03"), or removes it when it is there. */
    public static boolean favourite(Activity activity, Object item) {
        int kind = activity instanceof com.awkng.player.activity.MovieActivity ? 0 : activity instanceof com.awkng.player.activity.LiveTvActivity
                || activity instanceof com.awkng.player.activity.FilterActivity ? 1 : activity instanceof com.awkng.player.activity.SeriesActivity ? 3 : -1;
        if (kind < 0) {
            return false;
        }
        String id = item instanceof app.model.LiveItem ? ((app.model.LiveItem) item).streamId
                : item instanceof app.model.SeriesItem ? ((app.model.SeriesItem) item).seriesId : ((app.model.MovieItem) item).streamId;
        android.content.SharedPreferences prefs = activity.getSharedPreferences("streambox_sph", android.content.Context.MODE_PRIVATE);
        java.util.Set<String> ids = new java.util.HashSet<>(prefs.getStringSet("favourites_" + kind, new java.util.HashSet<>()));
        boolean added = !ids.remove(id) && ids.add(id);
        prefs.edit().putStringSet("favourites_" + kind, ids).apply();
        android.widget.Toast.makeText(activity, added ? com.awkng.player.R.string.favourite_added : com.awkng.player.R.string.favourite_removed, android.widget.Toast.LENGTH_SHORT).show();
        return true;
    }

    /* A search box's TextWatcher: only afterTextChanged does something. */
    public abstract static class SearchBox implements android.text.TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
