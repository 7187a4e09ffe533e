package timers;

/** Holds the player screen a delayed player task (TaskRunnable 19 to 22) acts on. */
public class ActivityTicker {
    public final Object activity;

    public ActivityTicker(Object activity) {
        this.activity = activity;
    }
}
