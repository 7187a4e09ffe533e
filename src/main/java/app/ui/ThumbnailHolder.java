package app.ui;

import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.awkng.player.R;

public final class ThumbnailHolder extends RecyclerView.ViewHolder {
    public final z_2 owner;
    public final TextView titleText;
    public final TextView timeText;
    public final ImageView imageView;

    public ThumbnailHolder(z_2 owner, View view) {
        super(view);
        this.owner = owner;
        // The row view is made focusable here only below API 26. Otherwise it keeps
        // the focusability it was inflated with.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.setFocusable(true);
        }
        this.titleText = view.findViewById(R.id.option_text);
        this.timeText = view.findViewById(R.id.option_time);
        this.imageView = view.findViewById(R.id.option_image);
        view.setOnClickListener(new l_2(2, this));
    }
}
