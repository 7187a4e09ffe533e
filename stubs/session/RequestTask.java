// Stand-in for media3-session's session task.
package session;

public interface RequestTask {
    Object execute(RequestHolder holder, Request request, int seq);
}
