// Stand-in for Kotlin's Intrinsics (lateinit check).
package util;

public class Checks {
    public static void uninitializedProperty(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
