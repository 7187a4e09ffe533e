/*
 * Looks up the container, thumbnail, title and path views of a local-video row once, when the
 * holder is created, so later binds reuse them without searching the view tree again.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

// Local-video row of MultiTypeAdapter's default type.
public class LocalVideoViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView path;

    public LocalVideoViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout lacks the id, so each field is null
        // if its id is missing.
        container = itemView.findViewById(R.id.video_container);
        thumbnail = itemView.findViewById(R.id.video_thumbnail);
        title = itemView.findViewById(R.id.video_title);
        path = itemView.findViewById(R.id.video_path);
    }
}
