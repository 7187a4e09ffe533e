package app.adapter;

import android.view.View;

// Row of the downloads list.
public class DownloadViewHolder extends TextRowHolder {
    public DownloadViewHolder(View itemView) {
        super(itemView);
    }
}
