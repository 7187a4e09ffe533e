// Stand-in for play-services-base GoogleApiClientImpl (resume/restart under its lock).
package app.callback;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ClientManager {
    public final Lock lock = new ReentrantLock();
    public api.ApiClient client;
    public boolean resuming;
    public int restarts;

    public boolean shouldResume() {
        return resuming;
    }

    public void resume() {
        resuming = false;
    }

    public static void restart(ClientManager manager) {
        manager.lock.lock();
        try {
            manager.restarts++;
            manager.resuming = true;
        } finally {
            manager.lock.unlock();
        }
    }
}
