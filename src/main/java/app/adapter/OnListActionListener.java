package app.adapter;

/* A list screen's "refresh" action: reload its data from the source. */
public interface OnListActionListener {
    void onRefresh();
}
