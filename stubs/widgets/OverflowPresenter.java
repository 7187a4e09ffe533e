// Stand-in for appcompat's ActionMenuPresenter (overflow menu of a toolbar).
package widgets;

public class OverflowPresenter {
    public boolean overflowShown;

    public boolean showOverflowMenu() {
        if (overflowShown) return false;
        overflowShown = true;
        return true;
    }
    // g1: presenter callback and the menu it presents
    public menus.MenuCallback callback;
    public app.menu.MenuModel menu;

    public boolean isOverflowShowing() {
        return overflowShown;
    }
}
