// Stand-in for WorkManager's Data (key/value input of a worker).
package app.work.core;

import java.util.HashMap;

public class WorkData {
    public final HashMap<String, Object> values = new HashMap<>();

    // getString(key)
    public String b(String key) {
        Object v = values.get(key);
        return (v instanceof String) ? (String) v : null;
    }
}
