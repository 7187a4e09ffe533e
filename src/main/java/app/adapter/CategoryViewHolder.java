package app.adapter;

import android.view.View;

// Row of a category list (SelectionAdapter kind 4).
public class CategoryViewHolder extends TextRowHolder {
    public CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
