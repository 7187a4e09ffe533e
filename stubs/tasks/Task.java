// Stand-in for a deferred task run by ActivityUiRunnable kind 2.
package tasks;

public interface Task {
    void execute();
}
