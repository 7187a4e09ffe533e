/*
 * Looks up a grid cell's thumbnail image and its container once at holder creation, so binds can
 * load images into the cell directly.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

// Image-grid cell of ThumbnailAdapter type 1 (the radio grid).
public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final View container;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        // Each field is null if the inflated layout lacks its id.
        thumbnail = itemView.findViewById(R.id.thumbnail_image);
        container = itemView.findViewById(R.id.thumbnail_container);
    }
}
