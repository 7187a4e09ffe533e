package app.model;

// A stream-format choice: shown title and stored value.
public class FormatItem {
    public final String title;
    public final int value;

    public FormatItem(String title, int value) {
        this.title = title;
        this.value = value;
    }
}
