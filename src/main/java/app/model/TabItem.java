package app.model;

// A tab (season or day); id "0" marks a tab that cannot be selected.
public class TabItem {
    public final String id;
    public final String name;

    public TabItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
