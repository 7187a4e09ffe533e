// Stand-in for WorkManager's ListenableWorker.Result.
package app.work.core;

public abstract class WorkResult {
}
