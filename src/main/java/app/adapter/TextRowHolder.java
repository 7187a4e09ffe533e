package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.awkng.player.R;

// Base holder of the one-line rows (layout item_text_row): the row text.
public class TextRowHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public TextRowHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.row_text);
    }
}
