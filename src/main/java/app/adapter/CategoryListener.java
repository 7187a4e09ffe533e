package app.adapter;

// Selection in a category list (SelectionAdapter kind 4).
public interface CategoryListener {
    void onCategorySelected(int position);
}
