// Stand-in for play-services-base GACStateManager (state guarded by its lock).
package app.callback;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class StateManager {
    public final Lock lock = new ReentrantLock();
    public Object state;
}
