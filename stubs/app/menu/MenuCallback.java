// Stand-in for appcompat's MenuBuilder.Callback (menu view side).
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeChanged(MenuModel menu);
}
