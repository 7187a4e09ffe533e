package app.adapter;

import android.view.View;

// Row of a home-items list (SimpleListAdapter kind 5).
public class HomeItemViewHolder extends TextRowHolder {
    public HomeItemViewHolder(View itemView) {
        super(itemView);
    }
}
