// Stand-in for the speed-test library's socket owner (holds the running state).
package listeners;

import report.SpeedTestState;

public class ListenerOwner {
    public SpeedTestState state;

    public ListenerOwner(SpeedTestState state) {
        this.state = state;
    }
}
