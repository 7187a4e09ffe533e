// Stand-in for appcompat's MenuPresenter.Callback.
package menus;

import app.menu.MenuModel;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel subMenu);
}
