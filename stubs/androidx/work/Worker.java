// Stand-in for WorkManager's Worker (doWork runs on the background executor through DispatchTask kind 1).
package androidx.work;

import android.content.Context;

import app.tasks.DispatchTask;
import app.work.core.WorkResult;
import app.work.core.WorkerBase;
import concurrent.ObservableFuture;
import futures.SettableResultFuture;

public abstract class Worker extends WorkerBase {
    // the result future; the field name shadows the params field of WorkerBase as in the library
    public final SettableResultFuture D = new SettableResultFuture();

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract WorkResult doWork();

    @Override
    public ObservableFuture startWork() {
        getBackgroundExecutor().execute(new DispatchTask(1, this));
        return D;
    }
}
