// Stand-in for media3-ui PlayerControlView's merged click listener (kind 2: settings row click).
package app.ui;

import android.view.View;

public class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (target instanceof ThumbnailHolder) {
            ((ThumbnailHolder) target).owner.performClick();
        }
    }
}
