/*
 * Receives a loaded poster bitmap and starts a BlurTask on it in the AsyncTask thread pool, along
 * with an ActivityActionHandler created with 8 and this callback.
 */
package app.player.callbacks;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.awkng.player.activity.ui.MovieUIActivity;

import blur.BlurInput;
import app.task.BlurTask;
import app.ui.listeners.ActivityActionHandler;
import imaging.ImageLoadListener;

public final class PosterBlurCallback implements ImageLoadListener {
    public final MovieUIActivity activity;

    public PosterBlurCallback(MovieUIActivity movieUIActivity) {
        this.activity = movieUIActivity;
    }

    @Override // imaging.ImageLoadListener
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Any exception while setting up the task is printed and not rethrown.
        try {
            BlurInput input = new BlurInput(bitmap);
            ActivityActionHandler activityActionHandler = new ActivityActionHandler(8, this);
            new BlurTask(input, 0, activityActionHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{(Bitmap) input.bitmap});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissal needs no handling here.
     */
    @Override // imaging.ImageLoadListener
    public final void onDismiss() {
    }
}
