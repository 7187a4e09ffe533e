// Stand-in for media3-exoplayer's ExoPlayer facade.
package engine;

public class PlayerFacade {
    public final PlayerCore core = new PlayerCore();

    public void ensureReady() {
    }
}
