// Stand-in for a library scheduled handle (runs its task when triggered).
package workspec;

import state.TaskState;

public class TaskHandle {
    public Object state = new TaskState();
    public Runnable task;

    public TaskHandle(Runnable task) {
        this.task = task;
    }

    public void trigger() {
        ((TaskState) state).done = true;
        if (task != null) task.run();
    }
}
