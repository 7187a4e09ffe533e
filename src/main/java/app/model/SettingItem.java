package app.model;

// One row of the settings menu; the click routes by title.
public class SettingItem {
    public final String title;

    public SettingItem(String title) {
        this.title = title;
    }
}
