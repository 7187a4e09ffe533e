// Stand-in for WorkManager's WorkSpecDao (in memory).
package workspec;

import java.util.HashMap;

public class WorkSpecStore {
    public final HashMap<String, WorkSpecRecord> specs = new HashMap<>();

    public WorkSpecRecord findById(String id) {
        return specs.get(id);
    }
}
