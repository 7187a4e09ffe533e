/*
 * One adapter serves four one-line lists. kind picks the holder class in onCreateViewHolder and is
 * passed to every row's ItemClickListener. Labels depend on each item's type: a TabItem's name, a
 * SignInOption's title, a ListItem's name, otherwise String.valueOf. The row at selectedPosition
 * is marked selected only while selectable is TRUE. The adapter has no notify call of its own, so
 * code that changes either field must call notify to redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ListItem;
import app.model.SignInOption;
import app.model.TabItem;
import catchup.DateViewHolder;
import epg.EpgCategoryViewHolder;

import com.awkng.player.R;

import java.util.ArrayList;
import java.util.List;

// Selectable one-line tab/option list. kind is the app.adapter.ItemClickListener kind of its rows:
// 1 sign-in options, 8 season tabs, 13 catch-up days (default), 14 EPG categories.
public class ProgrammeListAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final int kind;
    public final Context context;
    public final List items;
    public final Object callback;
    /**
     * This is a Boolean object: null counts as not selectable, because Boolean.TRUE.equals(null)
     * is false.
     */
    public Boolean selectable = Boolean.TRUE;
    /**
     * For kind 13 with 5 days the selection starts at index 4. For an empty list or any other kind
     * it starts at 0.
     */
    public int selectedPosition;

    public ProgrammeListAdapter(Context context, ArrayList items, Object callback) {
        // Without an explicit kind the list behaves as catch-up days (kind 13).
        this(context, items, callback, 13);
    }

    public ProgrammeListAdapter(Context context, ArrayList items, Object callback, int kind) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.kind = kind;
        // Catch-up days start on the last (latest) day, which ActivityTask loads first.
        this.selectedPosition = kind == 13 && !items.isEmpty() ? items.size() - 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        switch (kind) {
            case 1:
                return new SignInOptionViewHolder(v);
            case 8:
                return new SeasonTabViewHolder(v);
            case 14:
                return new EpgCategoryViewHolder(v);
            default:
                // Kind 13, and any kind not listed above, gets a DateViewHolder.
                return new DateViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        Object item = items.get(position);
        String label;
        if (item instanceof TabItem) {
            label = ((TabItem) item).name;
        } else if (item instanceof SignInOption) {
            label = ((SignInOption) item).title;
        } else if (item instanceof ListItem) {
            label = ((ListItem) item).name;
        } else {
            // An item of none of these types shows its String.valueOf text, and a null item shows
            // "null".
            label = String.valueOf(item);
        }
        holder.text.setText(label);
        // Every bound row is set either way, so a recycled row loses an old highlight.
        holder.itemView.setSelected(Boolean.TRUE.equals(selectable) && position == selectedPosition);
        holder.itemView.setOnClickListener(new ItemClickListener(this, kind, holder));
    }
}
