// Stand-in for a kotlinx.coroutines Job (holds completion handlers).
package async;

import java.util.ArrayList;

import handlers.CompletionCallback;

public class CoroutineJob {
    public final ArrayList<CompletionCallback> handlers = new ArrayList<>();

    public Object addCompletionHandler(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler) {
        handlers.add(handler);
        return handler;
    }
}
