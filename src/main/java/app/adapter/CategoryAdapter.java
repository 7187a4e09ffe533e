/*
 * Shows each CategoryItem's name in a one-line row and marks the row at selectedPosition as
 * selected. A click only reports the row's position to the CategorySelectListener; the adapter
 * never moves the highlight on its own. The screen does that through selectPosition, which rebinds
 * every row so the previous highlight clears.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

import java.util.ArrayList;

import app.listener.CategorySelectListener;
import app.model.CategoryItem;

// Category column of the list screens: one text row per CategoryItem name, the selected row marked
// selected; a click reports the position to the screen's listener.
public class CategoryAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final CategorySelectListener listener;
    /**
     * -1 matches no row index, so no row is highlighted until selectPosition is called.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(Activity activity, ArrayList items, CategorySelectListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        holder.text.setText(((CategoryItem) items.get(position)).name);
        holder.itemView.setSelected(position == selectedPosition);
        // getAdapterPosition is read when the click happens, not at bind time, so a recycled or
        // shifted row reports its current index. It is -1 (NO_POSITION) if the row has left the
        // adapter.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
