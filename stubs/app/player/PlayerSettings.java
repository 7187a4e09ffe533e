// Stand-in for media3 default player settings (the shared default playlist).
package app.player;

import app.media.Playlist;

public final class PlayerSettings {
    public static Playlist defaultPlaylist = new Playlist();

    private PlayerSettings() {
    }
}
