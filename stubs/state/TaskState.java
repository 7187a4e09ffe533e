// Stand-in for a library scheduled-task state.
package state;

public class TaskState {
    public boolean done;
    public boolean cancelled;
}
