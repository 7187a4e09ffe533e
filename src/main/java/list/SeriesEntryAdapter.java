/*
 * Binds a list of SeriesEntry rows to item_text_row views. Each row shows its entry's title and
 * gets a click listener that carries this adapter and the row's holder.
 */
package list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;
import app.adapter.SeriesEntryViewHolder;
import app.model.SeriesEntry;

import com.awkng.player.R;

import java.util.ArrayList;

// Episodes of a series; a click selects the entry on DetailsSeriesActivity (ItemClickListener kind 3).
public class SeriesEntryAdapter extends RecyclerView.Adapter<SeriesEntryViewHolder> {
    /**
     * Kept as Object and cast back to ArrayList at each use. The constructor stores the caller's
     * list itself, so the count and the binds follow that list.
     */
    public final Object items;
    public final Object callback;

    public SeriesEntryAdapter(ArrayList items, series.SeriesCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public SeriesEntryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(SeriesEntryViewHolder holder, int position) {
        holder.text.setText(((SeriesEntry) ((ArrayList) items).get(position)).title);
        // A new listener is set on every bind, so a recycled holder never keeps the listener from
        // its previous position.
        holder.itemView.setOnClickListener(new ItemClickListener(this, 3, holder));
    }
}
