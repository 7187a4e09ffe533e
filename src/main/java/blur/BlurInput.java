package blur;

// Holder of the bitmap handed to app.task.BlurTask by PosterBlurCallback.
public class BlurInput {
    public Object bitmap;

    public BlurInput(Object bitmap) {
        this.bitmap = bitmap;
    }
}
