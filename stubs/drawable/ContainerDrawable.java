// Stand-in for appcompat's DrawableContainerCompat (animated switch between child drawables).
package drawable;

import android.graphics.drawable.DrawableContainer;

public class ContainerDrawable extends DrawableContainer {
    public boolean animating;

    // One animation step; schedule asks for the next frame.
    public void animate(boolean schedule) {
        animating = schedule;
        jumpToCurrentState();
    }
}
