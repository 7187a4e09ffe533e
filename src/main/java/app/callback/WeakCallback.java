/*
 * Restarts the ClientManager on each change notification while that manager is still reachable;
 * holding it weakly means this observer does not keep it alive.
 */
package app.callback;

import app.observer.ChangeObserver;

import java.lang.ref.WeakReference;

public final class WeakCallback extends ChangeObserver {
    public final WeakReference ref;

    public WeakCallback(ClientManager gm) {
        this.ref = new WeakReference(gm);
    }

    @Override
    public final void onChanged() {
        ClientManager gm = (ClientManager) this.ref.get();
        if (gm == null) {
            return;
        }
        ClientManager.restart(gm);
    }
}
