/*
 * Season-tab row; it adds no members to TextRowHolder, only a distinct type.
 */
package app.adapter;

import android.view.View;

// Season tab (ProgrammeListAdapter kind 8).
public class SeasonTabViewHolder extends TextRowHolder {
    public SeasonTabViewHolder(View itemView) {
        super(itemView);
    }
}
