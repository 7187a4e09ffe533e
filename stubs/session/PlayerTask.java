// Stand-in for media3-session's player task.
package session;

public interface PlayerTask {
    void perform(PlayerWrapper player, Request request);
}
