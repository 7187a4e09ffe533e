// Stand-in for Kotlin's EmptySet.
package collections;

import java.util.Collections;
import java.util.Set;

public class EmptySetHolder {
    public static final Set INSTANCE = Collections.emptySet();
}
