package app.interfaces;

/* Opens (plays or shows details of) the item at a position of a list screen. */
public interface OpenItemListener {
    void onOpen(int position);
}
