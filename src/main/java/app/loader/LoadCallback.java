package app.loader;

import java.util.ArrayList;

/* Callback of the category loader (LoadDataTask): started, then the loaded list and whether it worked. */
public interface LoadCallback {
    void onLoadStarted();

    void onLoadFinished(ArrayList list, boolean success);

    // the loader was cancelled before it finished
    default void onLoadCancelled() {
    }
}
