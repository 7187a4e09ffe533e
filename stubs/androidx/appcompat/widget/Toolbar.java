// Stand-in for appcompat's Toolbar (short field names as the app code uses them).
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class Toolbar extends FrameLayout {
    // the menu view holding the action items
    public ActionMenuView D;

    public Toolbar(Context context) {
        super(context);
    }
    // g1: the menu host helper; F holds the fragment menu providers
    public MenuHost m0 = new MenuHost();

    public static class MenuHost {
        public final java.util.concurrent.CopyOnWriteArrayList F = new java.util.concurrent.CopyOnWriteArrayList();
    }
}
