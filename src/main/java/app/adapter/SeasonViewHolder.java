package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Season row of MultiTypeAdapter type 1; MultiTypeAdapter fills the fields.
public class SeasonViewHolder extends RecyclerView.ViewHolder {
    public TextView seasonTitle;
    public TextView airDate;
    public TextView episodes;
    public View mainLayout;

    public SeasonViewHolder(View itemView) {
        super(itemView);
    }
}
