package dialogs;

/* Called when a confirmation dialog (the parental PIN dialog, PreferencesHelper) completes successfully. */
public interface DialogCallback {
    void onComplete();
}
