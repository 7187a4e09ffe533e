// Stand-in for media3-exoplayer's internal player (surface handling).
package engine;

import android.view.Surface;

public class PlayerCore {
    public Surface surface;
    public int width;
    public int height;

    /**
     * Empty here, while media3 checks the calling thread at this point.
     */
    public void verifyThread() {
    }

    public void detachSurface() {
        surface = null;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void onSurfaceSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
