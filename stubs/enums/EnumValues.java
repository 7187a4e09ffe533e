// Stand-in for an R8 enum-unboxing helper (hash of an unboxed enum value).
package enums;

public class EnumValues {
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
