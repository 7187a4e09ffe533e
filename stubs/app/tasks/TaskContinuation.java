// Stand-in for play-services-tasks Continuation.
package app.tasks;

public interface TaskContinuation {
    Object then(TaskResult task);
}
