package app.model;

// A home-menu entry of a simple list.
public class HomeItem {
    public final String title;

    public HomeItem(String title) {
        this.title = title;
    }
}
