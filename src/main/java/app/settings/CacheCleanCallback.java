package app.settings;

// Told when the settings screen's cache clear has finished.
public interface CacheCleanCallback {
    void onCacheCleared();
}
