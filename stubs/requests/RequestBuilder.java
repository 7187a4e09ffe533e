// Stand-in for a library's request builder, started from a config's values.
package requests;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    public final Map values;
    public RequestDefaults defaults;

    public RequestBuilder(Map values) {
        this.values = new HashMap(values);
    }
}
