package app.model;

// A group entry of a simple list.
public class GroupItem {
    public final String name;

    public GroupItem(String name) {
        this.name = name;
    }
}
