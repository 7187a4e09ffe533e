// Stand-in for a library settable result.
package session;

public class PendingResult {
    public Object value;
    public boolean done;

    public void set(Object value) {
        this.value = value;
        this.done = true;
    }
}
