// Stand-in for appcompat's ActionMenuView.OnMenuItemClickListener.
package app.menuview;

import android.view.MenuItem;

public interface MenuItemClickListener {
    /**
     * Abstract in appcompat; this stub returns false by default.
     */
    default boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
