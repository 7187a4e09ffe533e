/*
 * Caches the container, title text, badge view and icon of a login-method row, found once at
 * holder creation, so binds can set them directly.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

// Login-method row of MultiTypeAdapter type 2.
public class PlayerOptionViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final TextView title;
    public final View badge;
    public final ImageView icon;

    public PlayerOptionViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.player_option_container);
        title = itemView.findViewById(R.id.player_option_title);
        // The badge is kept as a plain View, so only View-level properties such as visibility can
        // be set on it without a cast.
        badge = itemView.findViewById(R.id.player_option_badge);
        icon = itemView.findViewById(R.id.player_option_icon);
    }
}
