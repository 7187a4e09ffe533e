package app.listener;

/* Click listener of the category lists (CategoryAdapter): the clicked category position. */
public interface CategorySelectListener {
    void onItemClick(int position);
}
