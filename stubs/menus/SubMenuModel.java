// Stand-in for appcompat's SubMenuBuilder.
package menus;

import app.menu.MenuModel;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuEntry item;

    public SubMenuModel(MenuModel parentMenu, MenuEntry item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
