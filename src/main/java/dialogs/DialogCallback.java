package dialogs;

/* Called when a confirmation dialog (the parental PIN dialog, Kq) completes successfully. */
public interface DialogCallback {
    void onComplete();
}
