// Stand-in for the Snowfall library's Snowflake.
package snow;

import android.graphics.Paint;

import config.FlakeParams;

public class Flake {
    public double x;
    public double y;
    public double speedX;
    public double speedY = 2;
    public int size = 10;
    public int alpha = 255;
    public boolean recycling = true;
    public boolean outOfView;
    public final FlakeParams params;
    private final Paint paint = new Paint();

    public Flake(FlakeParams params) {
        this.params = params;
    }

    public boolean isActive() {
        return !outOfView || recycling;
    }

    // Puts the flake back at the top; y is the start height, or 0 when null.
    public void reset(Double y) {
        this.y = (y != null) ? y : 0;
        paint.setAlpha(alpha);
    }

    public Paint paint() {
        return paint;
    }
}
