package app.adapter;

// Selection in a home-items list (SimpleListAdapter kind 5) and the season list.
public interface HomeItemListener {
    void onItemSelected(int position);
}
