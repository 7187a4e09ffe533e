// Stand-in for a kotlinx.coroutines completion handler (kind 2: completes a JobListenableFuture).
package handlers;

public class CompletionCallback {
    public final int kind;
    public final Object target;

    public CompletionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
