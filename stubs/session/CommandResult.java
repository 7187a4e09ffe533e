// Stand-in for media3-session SessionResult.
package session;

public class CommandResult {
    public final int resultCode;

    public CommandResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
