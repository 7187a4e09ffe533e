/*
 * Lists the title of each SettingItem in a one-line row. Each row's click is handled by an
 * app.ui.ItemClickListener given this adapter, the bound item and its position. Callback only
 * wraps the settings screen object so that the screen can be reached through the adapter's public
 * callback field.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SettingItem;
import app.ui.ItemClickListener;

import com.awkng.player.R;

import java.util.ArrayList;
import java.util.List;

// The settings menu; a click routes by title (app.ui.ItemClickListener type 2).
public class SettingAdapter extends RecyclerView.Adapter<TextRowHolder> {
    public final List items;
    public final Callback callback;

    public SettingAdapter(ArrayList items, Callback callback) {
        this.items = items;
        this.callback = callback;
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
        SettingItem item = (SettingItem) items.get(position);
        holder.text.setText(item.title);
        // The single-type import of app.ui.ItemClickListener shadows the same-package
        // app.adapter.ItemClickListener, so this builds the app.ui class.
        holder.itemView.setOnClickListener(new ItemClickListener(this, item, position));
    }

    // Holds the settings screen the click acts on.
    public static class Callback {
        /**
         * Typed as Object, so code that reads it must cast to the expected screen class.
         */
        public final Object activity;

        public Callback(Object activity) {
            this.activity = activity;
        }
    }
}
