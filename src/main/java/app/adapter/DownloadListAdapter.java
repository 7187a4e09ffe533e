/*
 * Lists the title of each DownloadItem in a one-line row. Each row's click goes to an
 * ItemClickListener built with this adapter, kind 2 and the holder. The items list is the caller's
 * own list, held without a copy.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionDelegate;
import app.model.DownloadItem;

import com.awkng.player.R;

import java.util.ArrayList;
import java.util.List;

// Downloaded files; a click plays the download (app.adapter.ItemClickListener kind 2).
public class DownloadListAdapter extends RecyclerView.Adapter<DownloadViewHolder> {
    public final Context context;
    public final List items;
    public final ActionDelegate callback;

    public DownloadListAdapter(Context context, ArrayList items, ActionDelegate callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        // The cast requires every entry to be a DownloadItem; any other type throws
        // ClassCastException during binding.
        holder.text.setText(((DownloadItem) items.get(position)).title);
        holder.itemView.setOnClickListener(new ItemClickListener(this, 2, holder));
    }
}
