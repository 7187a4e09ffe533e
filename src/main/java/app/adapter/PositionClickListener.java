/*
 * Handles a season-row click by passing the position given at construction to the adapter's host.
 * The host gets the call only if it implements HomeItemListener; otherwise the click does nothing.
 */
package app.adapter;

import android.view.View;

// Season row click (kind 1): tells the adapter's host the bind-time position.
public class PositionClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final SeasonViewHolder holder;
    public final int kind;

    public PositionClickListener(MultiTypeAdapter adapter, int position, SeasonViewHolder holder, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The position reported is the one stored when the listener was built; it is not re-read
        // from the holder at click time.
        if (adapter.host instanceof HomeItemListener) {
            ((HomeItemListener) adapter.host).onItemSelected(position);
        }
    }
}
