package app.model;

// A named list entry with an optional image (radio, channel, EPG category…).
public class ListItem {
    public final String id;
    public final String name;
    public final String imageUrl;

    public ListItem(String id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }
}
