// Stand-in for play-services-appset's client; no app set ID service here, so it answers with an empty id.
package app.appset;

import app.tasks.TaskResult;

public class AppSetClient {
    public Object requestId() {
        return TaskResult.forResult("");
    }
}
