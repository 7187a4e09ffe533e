package app.model;

// Series details; name is shown in the title.
public class SeriesInfo {
    public final String name;

    public SeriesInfo(String name) {
        this.name = name;
    }
}
