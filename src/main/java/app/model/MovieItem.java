package app.model;

/* A movie: Xtream stream_id (for playlists the stream URL), poster, rating and container extension. */
public class MovieItem {
    public String name;
    public String streamId;
    public String streamIcon;
    public String rating;
    public String categoryId;
    public String extension;

    public MovieItem() {
    }

    public MovieItem(String name, String streamId, String streamIcon, String rating) {
        this.name = name;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.rating = rating;
    }
}
