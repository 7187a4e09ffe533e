/*
 * Shows one text row per entry, for users, single streams, catch-up channels or any other object,
 * with a search filter. items and allItems start as the same list; filter points items at a new
 * list and never changes allItems. Rows are labelled by label, and each bound row gets an
 * ItemClickListener of kind 3 when a callback is set.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TextRowHolder;
import app.model.ListItem;
import app.model.LiveItem;
import app.model.SingleUrlItem;
import app.model.UserAccount;

import com.awkng.player.R;

import java.util.ArrayList;

// Filtered one-line list (users, single streams, catch-up channels). items is shown, allItems is
// the full list; a click reports the index in allItems to v2.SelectionCallback.listenerOf(callback).
public class ListAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final Context context;
    public Object items;
    public final Object allItems;
    public final Object callback;

    public ListAdapter(Context context, ArrayList items, Object callback) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.callback = callback;
    }

    public ListAdapter(ArrayList items, Object callback) {
        this(null, items, callback);
    }

    // Shows only the entries whose name contains text (case-insensitive); empty text shows all.
    public void filter(String text) {
        // Building a fresh list keeps allItems whole, so searching "ab" after "abc" brings back
        // entries that "abc" hid.
        ArrayList shown = new ArrayList();
        for (Object o : (ArrayList) allItems) {
            // Both sides are lowercased with the default locale; null or empty text matches every
            // entry.
            if (text == null || text.isEmpty() || label(o).toLowerCase().contains(text.toLowerCase())) {
                shown.add(o);
            }
        }
        items = shown;
        notifyDataSetChanged();
    }

    static String label(Object o) {
        if (o instanceof ListItem) {
            return ((ListItem) o).name;
        } else if (o instanceof LiveItem) {
            return ((LiveItem) o).name;
        } else if (o instanceof UserAccount) {
            return ((UserAccount) o).name;
        } else if (o instanceof SingleUrlItem) {
            return ((SingleUrlItem) o).name;
        }
        // Other types fall back to String.valueOf, which gives "null" for a null entry instead of
        // throwing.
        return String.valueOf(o);
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public TextRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextRowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TextRowHolder holder, int position) {
        holder.text.setText(label(((ArrayList) items).get(position)));
        if (callback != null) {
            // The listener gets this adapter and the row's position within the currently shown
            // items.
            holder.itemView.setOnClickListener(new ItemClickListener(this, position, 3));
        }
    }
}
