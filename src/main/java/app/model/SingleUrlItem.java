package app.model;

// A single stream URL saved by the user.
public class SingleUrlItem {
    public final String id;
    public final String name;
    public final String url;

    public SingleUrlItem(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
