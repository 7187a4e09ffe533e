package app.adapter;

/* Click listener of the live channel lists (ChannelAdapter, LiveAdapter): the clicked position. */
public interface OnLiveClickListener {
    void onItemClick(int position);
}
