// Stand-in for media3-session request listener.
package session;

public interface RequestListener {
    void onRequest(Request request);
}
