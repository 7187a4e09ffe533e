// Stand-in for media3-session MediaSessionStub's request holder.
package session;

import java.util.ArrayList;
import java.util.List;

public class RequestHolder {
    public PlayerWrapper player = new PlayerWrapper();
    public boolean released;
    public final List<Request> handled = new ArrayList<>();

    public void handleRequest(Request request) {
        handled.add(request);
    }

    public boolean isReleased() {
        return released;
    }
}
