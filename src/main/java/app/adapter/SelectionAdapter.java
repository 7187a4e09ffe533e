/*
 * Single-choice list in which kind decides both the holder class and what selected means. For kind
 * 7 the rows are FormatItems, and a row is marked when its value equals selected. For any other
 * kind the rows are ListItems, and selected is a row index. Clicks go to an ItemClickListener
 * built with this adapter, kind and the holder. The adapter does not notify by itself after
 * selected changes.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FormatItem;
import app.model.ListItem;

import com.awkng.player.R;

import java.util.ArrayList;
import java.util.List;

// Single-choice list. kind 4: categories (ListItem, listener CategoryListener); kind 7: formats
// (FormatItem; selected holds the chosen value).
public class SelectionAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final int kind;
    public final List items;
    public final Object listener;
    /**
     * With kind 7 and selected 720, the row whose value is 720 is marked, wherever it sits in the
     * list. With kind 4 and selected 2, the third row is marked.
     */
    public int selected;

    public SelectionAdapter(ArrayList items, Object listener, int selected, int kind) {
        this.items = items;
        this.listener = listener;
        this.selected = selected;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        // Only kind 7 gets a FormatViewHolder; every other kind gets a CategoryViewHolder.
        return kind == 7 ? new FormatViewHolder(v) : new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        if (kind == 7) {
            FormatItem item = (FormatItem) items.get(position);
            holder.text.setText(item.title);
            // Matching is by value, so if two formats share a value, both rows show as selected.
            holder.itemView.setSelected(item.value == selected);
        } else {
            holder.text.setText(((ListItem) items.get(position)).name);
            // Matching is by index here, so the highlight stays on the same index even if the list
            // contents change.
            holder.itemView.setSelected(position == selected);
        }
        holder.itemView.setOnClickListener(new ItemClickListener(this, kind, holder));
    }
}
