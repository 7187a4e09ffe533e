// Stand-in for media3-session's controller request info.
package session;

public class Request {
}
