package app.player.interfaces;

/* The logout action, run when the logout is confirmed. */
public interface ConfirmCallback {
    void onConfirm();
}
