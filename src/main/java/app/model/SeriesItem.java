package app.model;

/* A series of the series list (Xtream series_id, name, rating, cover). */
public class SeriesItem {
    public String seriesId;
    public String name;
    public String rating;
    public String cover;
    public String categoryId;

    public SeriesItem() {
    }

    public SeriesItem(String seriesId, String name, String rating, String cover) {
        this.seriesId = seriesId;
        this.name = name;
        this.rating = rating;
        this.cover = cover;
    }
}
