// Stand-in for a deferred task run by ActivityUiRunnable kind 2 (its owner is not visible in the app code).
package tasks;

public interface Task {
    void execute();
}
