package app.callbacks;

/* Focus listener of a category list: the highlighted (selected, not clicked) position. */
public interface CategorySelectListener {
    void onItemSelected(int position);
}
