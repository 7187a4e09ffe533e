// Stand-in for Guava ImmutableList.
package k5;

import java.util.ArrayList;

public class Z_2 extends ArrayList<Object> {
}
