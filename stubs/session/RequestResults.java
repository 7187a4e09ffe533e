// Stand-in for media3-session's result sender.
package session;

public final class RequestResults {
    public static CommandResult last;

    public static void sendResult(Request request, int seq, CommandResult result) {
        last = result;
    }
}
