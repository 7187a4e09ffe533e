package app.adapter;

import app.callbacks.CategorySelectListener;

/* Listener of the EPG category list (ToggleListAdapter): a click opens the category, a selection highlights it. */
public interface CategoryAdapterListener extends CategorySelectListener {
    void onCategoryClick(int position);
}
