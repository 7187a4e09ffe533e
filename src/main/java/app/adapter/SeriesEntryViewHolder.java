/*
 * Episode row; it adds nothing to TextRowHolder except its own type.
 */
package app.adapter;

import android.view.View;

// Episode row (list.SeriesEntryAdapter).
public class SeriesEntryViewHolder extends TextRowHolder {
    public SeriesEntryViewHolder(View itemView) {
        super(itemView);
    }
}
