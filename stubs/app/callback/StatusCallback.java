// Stand-in for play-services-base GACStateManager's state callback: runs only in its expected state.
package app.callback;

public abstract class StatusCallback {
    public final Object expectedState;

    protected StatusCallback(Object expectedState) {
        this.expectedState = expectedState;
    }

    public abstract void execute();
}
