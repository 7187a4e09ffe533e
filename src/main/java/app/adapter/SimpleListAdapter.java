/*
 * Plain one-line list whose kind selects both the holder class and how each item is read. Kind 10
 * expects GroupItems and shows their name. Any other kind expects HomeItems and shows their title.
 * Clicks go to an ItemClickListener with this adapter, kind and the holder.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.GroupItem;
import app.model.HomeItem;

import com.awkng.player.R;

import java.util.ArrayList;
import java.util.List;

// Plain list. kind 5: home items (listener HomeItemListener); kind 10: groups (GroupListener).
public class SimpleListAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final int kind;
    public final List items;
    public final Object listener;

    public SimpleListAdapter(ArrayList items, Object listener, int kind) {
        this.items = items;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        // Only kind 10 gets a GroupViewHolder; kind 5 and every other value get a
        // HomeItemViewHolder.
        return kind == 10 ? new GroupViewHolder(v) : new HomeItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        Object item = items.get(position);
        // Items must match kind: a HomeItem in a kind-10 list, or the reverse, throws
        // ClassCastException here.
        holder.text.setText(kind == 10 ? ((GroupItem) item).name : ((HomeItem) item).title);
        holder.itemView.setOnClickListener(new ItemClickListener(this, kind, holder));
    }
}
