package player;

/** A kind plus the object it acts on (follow-up actions and watchdog targets). */
public class PlaybackState {
    public final int kind;
    public final Object target;

    public PlaybackState(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
