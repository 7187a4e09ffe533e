package app.model;

// An episode entry of a series.
public class SeriesEntry {
    public final String title;

    public SeriesEntry(String title) {
        this.title = title;
    }
}
