// Stand-in for Kotlin's listOf(element).
package lists;

import java.util.Collections;
import java.util.List;

public class ListUtils {
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
