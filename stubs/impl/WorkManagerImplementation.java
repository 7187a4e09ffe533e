// Stand-in for WorkManager's WorkManagerImpl (one per process).
package impl;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import workspec.ConstraintTrackerSet;

public class WorkManagerImplementation {
    private static WorkManagerImplementation instance;

    public final WorkDatabase database = new WorkDatabase();
    public final ConstraintTrackerSet trackers = new ConstraintTrackerSet();

    /**
     * Creates the instance on first use, while WorkManager needs it initialized first.
     */
    public static synchronized WorkManagerImplementation getInstance(Context context) {
        if (instance == null) instance = new WorkManagerImplementation();
        return instance;
    }
}
