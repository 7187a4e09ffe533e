/*
 * Binds each MovieItem to a poster cell: its name goes to the title text, and its streamIcon is
 * loaded into the poster through the Picasso instance from Images.picasso. A click reports the
 * row's current position to OnMovieClickListener. A long press passes the bound MovieItem to
 * ListScreens.favourite.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

import java.util.ArrayList;

import app.model.MovieItem;

// Grid of movie posters (Movie, PlaylistMovie, search): poster image and title per MovieItem; a
// click reports the position to the screen's listener.
public class PosterAdapter extends RecyclerView.Adapter<PosterViewHolder> {
    public final Activity activity;
    public final ArrayList items;
    public final OnMovieClickListener listener;

    public PosterAdapter(Activity activity, ArrayList items, OnMovieClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {
        MovieItem item = (MovieItem) items.get(position);
        holder.title.setText(item.name);
        // With a null or empty icon no load is started, and the poster view keeps whatever it
        // already shows, since nothing here clears it.
        if (!TextUtils.isEmpty(item.streamIcon)) {
            // Picasso loads the image asynchronously. A new into() call on the same ImageView
            // replaces any earlier pending request for it, so a recycled cell does not end up with
            // a stale image.
            app.ui.Images.picasso(activity).load(item.streamIcon).into(holder.poster);
        }
        // The position is taken at click time, so it reflects the row's current index.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> app.ui.ListScreens.favourite(activity, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
