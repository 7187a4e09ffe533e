// Stand-in for media3's Assertions.checkArgument.
package app.log;

public class Logger {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
