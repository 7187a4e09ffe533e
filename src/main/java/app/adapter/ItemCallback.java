package app.adapter;

// MultiTypeAdapter host for the poster (DetailsMovieActivity) and player-option (SelectPlayerActivity)
// lists: the screen and its list.
public class ItemCallback {
    public final Object owner;
    public final Object items;

    public ItemCallback(Object owner, Object items) {
        this.owner = owner;
        this.items = items;
    }
}
