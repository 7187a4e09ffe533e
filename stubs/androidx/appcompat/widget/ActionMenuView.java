// Stand-in for appcompat's ActionMenuView (short field names as the app code uses them).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    // the overflow presenter of this menu view
    public widgets.OverflowPresenter W;

    public ActionMenuView(Context context) {
        super(context);
    }
    // g1: item click listener and menu-builder callback
    public app.menuview.MenuItemClickListener f0;
    public app.callback.MenuModeCallback a0;
}
