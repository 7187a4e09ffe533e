package core;

// App-wide settings version: refresh() marks settings changed so screens reload them.
public final class AppState {
    public static int version;

    public static void refresh() {
        version++;
    }
}
