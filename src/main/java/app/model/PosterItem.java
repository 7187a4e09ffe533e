/*
 * Immutable pair of a display title and a poster path, both fixed at construction.
 */
package app.model;

// A TMDB poster (cast/related) entry.
public class PosterItem {
    public final String title;
    public final String posterPath;

    public PosterItem(String title, String posterPath) {
        this.title = title;
        this.posterPath = posterPath;
    }
}
