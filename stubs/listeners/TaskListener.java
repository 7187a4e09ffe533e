// Stand-in for a library listener with two roles: an ads event listener and a speed-test progress holder (owner).
package listeners;

import com.google.android.gms.internal.ads.ns;

public class TaskListener {
    public Object owner;
    public Object lastEvent;

    public TaskListener(Object owner) {
        this.owner = owner;
    }

    public void onEvent(Object key, ns info) {
        lastEvent = info;
    }
}
