package media;

/** One episode of a series as the player plays it: stream id and container extension. */
public class Episode {
    public String id;
    public String extension;
    // Shown in the player's title bar (set by the episode list when known).
    public String title = "";

    public Episode(String id, String extension) {
        this.id = id;
        this.extension = extension;
    }
}
