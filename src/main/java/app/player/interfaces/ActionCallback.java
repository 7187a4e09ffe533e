package app.player.interfaces;

/* The themed home screens' refresh action, run when the update dialog is confirmed. */
public interface ActionCallback {
    void onAction();
}
