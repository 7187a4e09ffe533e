// Stand-in for Kotlin's Intrinsics.checkNotNullParameter.
package app.checks;

public class ParameterChecks {
    public static void requireNonNull(Object value, String name) {
        if (value == null) {
            // Unlike Kotlin's check, the message leaves out the method name.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
