// Stand-in for WorkManager's ConstraintTrackingWorker (set-up runs as app.work.core.TaskRunnable kind 3).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;
import app.work.core.TaskRunnable;
import app.work.core.WorkerBase;
import concurrent.ObservableFuture;
import futures.SettableResultFuture;

public class ConstraintTrackingWorker extends WorkerBase {
    // lock guarding F
    public final Object E = new Object();
    // true once the constraints became unmet
    public volatile boolean F;
    // result future
    public final SettableResultFuture G = new SettableResultFuture();
    // the delegate worker
    public WorkerBase H;

    public ConstraintTrackingWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ObservableFuture startWork() {
        getBackgroundExecutor().execute(new TaskRunnable(3, this));
        return G;
    }
}
