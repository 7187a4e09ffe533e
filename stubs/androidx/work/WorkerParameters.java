// Stand-in for WorkManager's WorkerParameters.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.work.core.WorkData;

public class WorkerParameters {
    /**
     * WorkManager supplies these; this stub sets defaults.
     */
    public UUID id = UUID.randomUUID();
    public WorkData inputData = new WorkData();
    public Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public WorkerFactory workerFactory = new WorkerFactory();
}
