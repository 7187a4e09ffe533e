package imaging;

import android.graphics.Bitmap;

// Listener of a poster image load on MovieUIActivity: the loaded bitmap, then the dismissal of the view.
public interface ImageLoadListener {
    void onBitmapLoaded(Bitmap bitmap);

    void onDismiss();
}
