package app.model;

// A login-method row on the select-player screen.
public class PlayerOption {
    public final String title;
    public final int iconRes;
    public final Boolean showBadge;

    public PlayerOption(String title, int iconRes, Boolean showBadge) {
        this.title = title;
        this.iconRes = iconRes;
        this.showBadge = showBadge;
    }
}
