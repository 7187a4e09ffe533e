// Stand-in for an enum helper (hash of an enum's int value).
package enums;

public class EnumValues {
    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
