/*
 * Renders live channels as one-line rows, using a LiveItem's name or the String.valueOf text of
 * any other entry. A click sends the row's current position to OnLiveClickListener. A long press
 * sends the entry captured at bind time to ListScreens.favourite, whose boolean result tells
 * Android whether the long press was consumed.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

import java.util.ArrayList;

import app.model.LiveItem;

// List of live channels (Filter, FilterPlaylist, LiveTv, PlaylistLiveTv, search): one text row per
// channel name; a click reports the position to the screen's listener.
public class ChannelAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final OnLiveClickListener listener;

    public ChannelAdapter(Activity activity, ArrayList items, OnLiveClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        Object item = items.get(position);
        // An entry that is not a LiveItem, such as a plain String, shows its String.valueOf text.
        // A null entry shows "null".
        holder.text.setText(item instanceof LiveItem ? ((LiveItem) item).name : String.valueOf(item));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        // The lambda holds the item object read during this bind, not an index, so it acts on the
        // entry the row was drawn from.
        holder.itemView.setOnLongClickListener(v -> app.ui.ListScreens.favourite(activity, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
