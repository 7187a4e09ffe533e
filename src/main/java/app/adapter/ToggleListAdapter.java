package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CategoryItem;
import app.ui.ItemClickListener;

import com.awkng.player.R;

import java.util.ArrayList;
import java.util.List;

// Category list with search filter (Categories, CatchUp). items is the shown (filtered) list,
// allItems the full one; a click reports the index in allItems (app.ui.ItemClickListener type 1).
public class ToggleListAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final boolean toggle;
    public List items;
    public final List allItems;
    public final CategoryAdapterListener listener;

    public ToggleListAdapter(boolean toggle, ArrayList list, CategoryAdapterListener listener) {
        this.toggle = toggle;
        this.items = list;
        this.allItems = list;
        this.listener = listener;
    }

    // Shows only the categories whose name contains text (case-insensitive); empty text shows all.
    public void filter(String text) {
        ArrayList shown = new ArrayList();
        for (Object o : allItems) {
            if (text == null || text.isEmpty() || ((CategoryItem) o).name.toLowerCase().contains(text.toLowerCase())) {
                shown.add(o);
            }
        }
        items = shown;
        notifyDataSetChanged();
    }

    // Highlighted row (CategoriesCallback.onItemSelected); -1 = none.
    public int selectedPosition = -1;

    public void selectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        holder.text.setText(((CategoryItem) items.get(position)).name);
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
        // A focused row is reported as selected (CategoriesCallback.onItemSelected highlights it).
        holder.itemView.setActivated(position == selectedPosition);
        holder.itemView.setOnFocusChangeListener((v, focused) -> {
            if (focused && position != selectedPosition) {
                listener.onItemSelected(position);
            }
        });
    }
}
