// Stand-in for a player idle watchdog (idle time and the component to reset).
package player;

public class PlayerWatchdog {
    public long idleMillis;
    public PlaybackState state;

    public PlayerWatchdog(PlaybackState state) {
        this.state = state;
    }
}
