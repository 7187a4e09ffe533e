/*
 * Runs queued client-state messages on the given Looper. Kind 0 treats owner as a ClientManager
 * and any other kind as a StateManager; in each case message.what picks the action, and unknown
 * ids are only logged.
 */
package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ClientStateHandler extends Handler {
    public final int kind;
    public final Object owner;

    public ClientStateHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                int what = message.what;
                ClientManager gm = (ClientManager) this.owner;
                // A what of 1 resumes the manager under its lock, and only if shouldResume agrees
                // at that moment.
                if (what == 1) {
                    gm.lock.lock();
                    try {
                        if (gm.shouldResume()) {
                            gm.resume();
                        }
                        return;
                    } finally {
                        gm.lock.unlock();
                    }
                }
                if (what != 2) {
                    Log.w("GoogleApiClientImpl", "Unknown message id: " + what);
                    return;
                }
                // A what of 2 restarts the manager, and no lock is taken here.
                ClientManager.restart(gm);
                return;

            default:
                int message_what = message.what;
                // A what of 1 carries a StatusCallback in obj. It runs under the lock only if the
                // state still equals the callback's expectedState, so work queued before a state
                // change is dropped.
                if (message_what == 1) {
                    StatusCallback callback = (StatusCallback) message.obj;
                    StateManager gacStateManager = (StateManager) this.owner;
                    // Throws NullPointerException for a null obj before the lock is taken.
                    callback.getClass();
                    gacStateManager.lock.lock();
                    try {
                        if (gacStateManager.state != callback.expectedState) {
                            return;
                        }
                        callback.execute();
                    } finally {
                        gacStateManager.lock.unlock();
                    }
                } else {
                    if (message_what == 2) {
                        // A what of 2 rethrows the RuntimeException in obj on this handler's
                        // thread.
                        throw ((RuntimeException) message.obj);
                    }
                    Log.w("GACStateManager", "Unknown message id: " + message_what);
                }
        }
    }
}
