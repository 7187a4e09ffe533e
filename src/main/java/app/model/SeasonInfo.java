package app.model;

// A series season: name, air date and episode count as text.
public class SeasonInfo {
    public final String name;
    public final String airDate;
    public final String episodeCount;

    public SeasonInfo(String name, String airDate, String episodeCount) {
        this.name = name;
        this.airDate = airDate;
        this.episodeCount = episodeCount;
    }
}
