// Stand-in for play-services-tasks TaskCompletionSource.
package app.callback;

public class TaskSource {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
