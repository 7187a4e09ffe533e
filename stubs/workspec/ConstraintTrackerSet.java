// Stand-in for WorkManager's Trackers (battery, network, storage trackers; none report unmet here).
package workspec;

import java.util.HashSet;

public class ConstraintTrackerSet {
    // ids of work specs whose constraints are currently unmet
    public final HashSet<String> unmet = new HashSet<>();
}
