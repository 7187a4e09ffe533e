package app.events;

/* Selection event of the multi-screen layout picker: the chosen layout position. */
public interface EventSink {
    void onPositionSelected(int position);
}
