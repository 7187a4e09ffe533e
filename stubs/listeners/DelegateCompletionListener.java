// Stand-in for WorkManager ConstraintTrackingWorker's delegate-completion listener.
package listeners;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import app.work.core.RetryResult;
import concurrent.ObservableFuture;

public class DelegateCompletionListener implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final int kind;
    public final ObservableFuture delegateFuture;

    public DelegateCompletionListener(ConstraintTrackingWorker worker, int kind, ObservableFuture delegateFuture) {
        this.worker = worker;
        this.kind = kind;
        this.delegateFuture = delegateFuture;
    }

    // Passes the delegate's result on, or asks for a retry when constraints became unmet.
    @Override
    public void run() {
        synchronized (worker.E) {
            if (worker.F) {
                worker.G.set(new RetryResult());
                return;
            }
            try {
                worker.G.set(delegateFuture.get());
            } catch (Exception e) {
                worker.G.fail(e);
            }
        }
    }
}
