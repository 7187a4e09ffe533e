// Stand-in for WorkManager's WorkConstraintsTracker.
package constraints;

import java.util.ArrayList;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import workspec.ConstraintTrackerSet;
import workspec.WorkSpecRecord;

public class ConstraintsTracker {
    public final ConstraintTrackerSet trackers;
    public final ConstraintTrackingWorker callback;
    public final ArrayList<WorkSpecRecord> specs = new ArrayList<>();

    public ConstraintsTracker(ConstraintTrackerSet trackers, ConstraintTrackingWorker callback) {
        this.trackers = trackers;
        this.callback = callback;
    }

    /**
     * Only stores the specs, while WorkManager's tracker also starts tracking their constraints
     * and reports to the callback.
     */
    public void replace(Iterable workSpecs) {
        specs.clear();
        for (Object o : workSpecs) specs.add((WorkSpecRecord) o);
    }

    public boolean allConstraintsMet(String workSpecId) {
        return !trackers.unmet.contains(workSpecId);
    }
}
