package app.adapter;

import android.view.View;

// Row of the format picker (SelectionAdapter kind 7).
public class FormatViewHolder extends TextRowHolder {
    public FormatViewHolder(View itemView) {
        super(itemView);
    }
}
