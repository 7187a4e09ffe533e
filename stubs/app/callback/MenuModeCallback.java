// Stand-in for appcompat's MenuBuilder.Callback as held by ActionMenuView.
package app.callback;

import app.menu.MenuModel;

public interface MenuModeCallback {
    void onModeChanged(MenuModel menu);
}
