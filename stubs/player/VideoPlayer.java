// Stand-in for the web (YouTube-type) player library's player interface.
package player;

public interface VideoPlayer {
}
