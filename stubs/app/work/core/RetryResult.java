// Stand-in for WorkManager's ListenableWorker.Result.Retry.
package app.work.core;

public class RetryResult extends WorkResult {
}
