// Stand-in for play-services-tasks Tasks (R8-renamed): z(e) = forException(e).
package androidx.fragment.app;

import app.tasks.TaskResult;

public class C_2 {
    public static Object z(Exception e) {
        return TaskResult.forException(e);
    }
}
