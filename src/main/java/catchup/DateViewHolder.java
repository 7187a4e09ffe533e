package catchup;

import android.view.View;

import app.adapter.TextRowHolder;

// Catch-up day tab (ProgrammeListAdapter kind 13).
public class DateViewHolder extends TextRowHolder {
    public DateViewHolder(View itemView) {
        super(itemView);
    }
}
