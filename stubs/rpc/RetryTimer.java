// Stand-in for gRPC's Rescheduler (a timer that fires its runnable on the executor).
package rpc;

import java.util.concurrent.Executor;

public class RetryTimer {
    public Executor executor;
    public Runnable runnable;
    public boolean enabled = true;

    public RetryTimer(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    public void fire() {
        if (enabled && runnable != null) runnable.run();
    }
}
