// Stand-in for a library's request configuration (a map of values).
package requests;

import java.util.HashMap;
import java.util.Map;

public class RequestConfig {
    public final Map values = new HashMap();

    public Map getValues() {
        return values;
    }
}
