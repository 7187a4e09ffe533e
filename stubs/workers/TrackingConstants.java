// Stand-in for WorkManager ConstraintTrackingWorker's log tag.
package workers;

import app.work.core.WorkLogger;

public class TrackingConstants {
    public static final String TAG = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");
}
