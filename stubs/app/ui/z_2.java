// Stand-in for media3-ui PlayerControlView (b sets the playback speed, N is the settings popup).
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class z_2 extends FrameLayout {
    public final PopupWindow N;
    public float speed = 1f;

    public z_2(Context context) {
        super(context);
        N = new PopupWindow(context);
    }

    public static void b(z_2 view, float speed) {
        view.speed = speed;
    }
}
