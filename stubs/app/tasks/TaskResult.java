// Stand-in for play-services-tasks Task (an already completed task).
package app.tasks;

/**
 * Built already complete, unlike a play-services Task, which can still be pending.
 */
public class TaskResult {
    public final Object result;
    public final Exception exception;
    public boolean canceled;

    public TaskResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static TaskResult forResult(Object result) {
        return new TaskResult(result, null);
    }

    public static TaskResult forException(Exception e) {
        return new TaskResult(null, e);
    }

    public boolean isSuccessful() {
        return exception == null && !canceled;
    }

    public Exception getException() {
        return exception;
    }
}
