// Stand-in for appcompat's MenuItemHoverListener.
package widgets;

import app.menu.MenuModel;
import menus.MenuEntry;

public interface ItemHoverListener {
    void cancelPending(MenuModel menu, MenuEntry item);

    void scheduleDismiss(MenuModel menu, MenuEntry item);
}
