package app.interfaces;

/* Called by the options dialog after a setting changed: the screen reloads its current category. */
public interface ReloadListener {
    void onReload();
}
