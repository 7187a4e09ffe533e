package epg;

import android.view.View;

import app.adapter.TextRowHolder;

// EPG category row (ProgrammeListAdapter kind 14).
public class EpgCategoryViewHolder extends TextRowHolder {
    public EpgCategoryViewHolder(View itemView) {
        super(itemView);
    }
}
