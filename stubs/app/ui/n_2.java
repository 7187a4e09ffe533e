// Stand-in for media3-ui PlayerControlView TrackSelectionAdapter (f kind, g control view with settings texts, e control view with popup).
package app.ui;

public class n_2 {
    public int f;
    public final Settings g;
    public final z_2 e;

    public n_2(z_2 view, int kind) {
        this.e = view;
        this.f = kind;
        this.g = new Settings();
    }

    // Holds the settings adapter (I) whose f is the String[] of sub-texts.
    public static class Settings {
        public final Texts I = new Texts();
    }

    public static class Texts {
        public Object f = new String[2];
    }
}
