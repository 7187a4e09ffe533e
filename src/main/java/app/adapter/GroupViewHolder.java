package app.adapter;

import android.view.View;

// Row of a group list (SimpleListAdapter kind 10).
public class GroupViewHolder extends TextRowHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
