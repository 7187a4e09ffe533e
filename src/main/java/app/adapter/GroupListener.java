package app.adapter;

// Selection in a group list (SimpleListAdapter kind 10).
public interface GroupListener {
    void onGroupSelected(int position);
}
