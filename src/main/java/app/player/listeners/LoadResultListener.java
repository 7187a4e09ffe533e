package app.player.listeners;

/* Progress of a catalogue section update: showProgress() when it starts, then onDateResult with
 * status "1" (done), "3" (server message) or anything else (failed). */
public interface LoadResultListener {
    void showProgress();

    void onDateResult(String status, String message);
}
