// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo.
package menus;

import app.menu.MenuModel;

/**
 * Holds only the menu; appcompat's CascadingMenuInfo also holds the popup window and its position.
 */
public class PopupMenuInfo {
    public MenuModel menu;

    public PopupMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
