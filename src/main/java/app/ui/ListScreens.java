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
        dialog.setMessage(activity.getString(com.awkng.player.R.string.i5_loading));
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
