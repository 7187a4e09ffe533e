// Stand-in for WorkManager's WorkDatabase (in memory).
package androidx.work.impl;

import workspec.WorkSpecStore;

public class WorkDatabase {
    public final WorkSpecStore specs = new WorkSpecStore();

    public WorkSpecStore workSpecStore() {
        return specs;
    }
}
