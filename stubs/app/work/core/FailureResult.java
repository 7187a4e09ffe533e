// Stand-in for WorkManager's ListenableWorker.Result.Failure.
package app.work.core;

public class FailureResult extends WorkResult {
}
