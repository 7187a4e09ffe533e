// Stand-in for Kotlin Unit as returned by media3-session tasks.
package core;

public final class Done {
    public static final Done INSTANCE = new Done();
}
