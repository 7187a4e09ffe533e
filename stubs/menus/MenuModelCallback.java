// Stand-in for appcompat's MenuBuilder.Callback (toolbar side).
package menus;

import android.view.MenuItem;

import app.menu.MenuModel;

public interface MenuModelCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onPrepareMenu(MenuModel menu);
}
