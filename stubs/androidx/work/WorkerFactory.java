// Stand-in for WorkManager's WorkerFactory (default: builds the worker class by reflection).
package androidx.work;

import android.content.Context;

import app.work.core.WorkerBase;

public class WorkerFactory {
    // createWorkerWithDefaultFallback; null when the class cannot be built
    public WorkerBase a(Context context, String className, WorkerParameters params) {
        try {
            Class<?> c = Class.forName(className);
            return (WorkerBase) c.getConstructor(Context.class, WorkerParameters.class).newInstance(context, params);
        } catch (Exception e) {
            return null;
        }
    }
}
