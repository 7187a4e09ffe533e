// Stand-in for Gson's UnsafeAllocator (creates an instance without running a constructor).
package instances;

import com.google.gson.internal.UnsafeAllocator;

public class Allocators {
    public static final Allocators DEFAULT = new Allocators();

    public Object allocate(Class cls) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(cls);
    }
}
