// Stand-in for a library registration release callback.
package session;

public interface ReleaseCallback {
    void onReleased(Object token);
}
