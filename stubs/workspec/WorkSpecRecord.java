// Stand-in for WorkManager's WorkSpec.
package workspec;

public class WorkSpecRecord {
    public String id;
}
