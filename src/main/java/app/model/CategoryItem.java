package app.model;

// A live/EPG/catch-up category row: id and display name.
public class CategoryItem {
    public final String id;
    public final String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
