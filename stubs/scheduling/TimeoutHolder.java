// Stand-in for a library holder of a scheduled timeout handle.
package scheduling;

import workspec.TaskHandle;

public class TimeoutHolder {
    public TaskHandle handle;
    public Object pending;

    public TimeoutHolder(TaskHandle handle) {
        this.handle = handle;
    }
}
