// Stand-in for WorkManager's ListenableWorker.
package app.work.core;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import concurrent.ObservableFuture;

public abstract class WorkerBase {
    public final Context appContext;
    public final WorkerParameters D;

    /**
     * Accepts null parameters, while WorkManager's constructor throws IllegalArgumentException for
     * a null context or null parameters.
     */
    public WorkerBase(Context context, WorkerParameters params) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.D = params;
    }

    public abstract ObservableFuture startWork();

    public Context getApplicationContext() {
        return appContext;
    }

    public WorkData getInputData() {
        return D.inputData;
    }

    public UUID getId() {
        return D.id;
    }

    public Executor getBackgroundExecutor() {
        return D.backgroundExecutor;
    }

    public WorkerFactory getWorkerFactory() {
        return D.workerFactory;
    }
}
