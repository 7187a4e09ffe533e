// Stand-in for a library's default provider factory.
package app.provider;

public class DefaultProvider {
    public static Object create() {
        return new Object();
    }
}
