// Stand-in for WorkManager's CoroutineWorker.
package androidx.work;

import android.content.Context;

import app.work.core.WorkerBase;
import futures.SettableResultFuture;

public abstract class CoroutineWorker extends WorkerBase {
    public final SettableResultFuture future = new SettableResultFuture();
    public boolean jobCancelled;

    public CoroutineWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    // Listener on the result future: cancels the job once the future was cancelled.
    public static void a(CoroutineWorker worker) {
        if (worker.future.isCancelled()) {
            worker.jobCancelled = true;
        }
    }
}
