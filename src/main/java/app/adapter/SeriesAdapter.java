/*
 * Shows each SeriesItem's name in a one-line row. A click reports the row's current position to
 * OnSeriesClickListener. A long press passes an entry of the list to ListScreens.favourite, and
 * its boolean result decides whether the press is consumed.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

import java.util.ArrayList;

import app.model.SeriesItem;

// Grid of series (Series, SearchActivity results): one text row per SeriesItem name; a click reports the position, a long-press on Series toggles it in Favourites.
public class SeriesAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final OnSeriesClickListener listener;

    public SeriesAdapter(Activity activity, ArrayList items, OnSeriesClickListener listener) {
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
        // The cast requires every entry to be a SeriesItem; any other type throws
        // ClassCastException during binding.
        holder.text.setText(((SeriesItem) items.get(position)).name);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        // Unlike the click, this lambda captures the bind-time index and reads items at that index
        // only when pressed. It therefore acts on whatever entry sits at that index then.
        holder.itemView.setOnLongClickListener(v -> app.ui.ListScreens.favourite(activity, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
