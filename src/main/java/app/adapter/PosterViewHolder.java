/*
 * Holds the poster row's container, image and title views, looked up once per inflated row so
 * binding can set them directly; the container is the view that receives the click listener.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

import com.awkng.player.R;

public final class PosterViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout container;
    public final ImageHelperView poster;
    public final TextView title;

    public PosterViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.layout_lb);
        poster = itemView.findViewById(R.id.ivPoster);
        title = itemView.findViewById(R.id.txtTitle);
    }
}
