// Stand-in for appcompat's CascadingMenuPopup hover runnable (closes the next shown submenu, then opens the hovered item).
package tasks;

import app.callback.ActivityCallback;
import app.menu.MenuModel;
import menus.MenuEntry;
import menus.PopupMenuInfo;

public class DispatchTask implements Runnable {
    public final ActivityCallback owner;
    public final PopupMenuInfo nextInfo;
    public final MenuEntry item;
    public final MenuModel menu;
    public final int kind;

    public DispatchTask(ActivityCallback owner, PopupMenuInfo nextInfo, MenuEntry item, MenuModel menu, int kind) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (nextInfo != null && nextInfo.menu != null) {
            nextInfo.menu.close(false);
        }
        // Only flags the item hovered, where appcompat performs the item's action to open its
        // submenu.
        if (item != null) {
            item.hovered = true;
        }
    }
}
