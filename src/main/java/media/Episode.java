package media;

/** One episode of a series as the player plays it: stream id and container extension. */
public class Episode {
    public String id;
    public String extension;

    public Episode(String id, String extension) {
        this.id = id;
        this.extension = extension;
    }
}
