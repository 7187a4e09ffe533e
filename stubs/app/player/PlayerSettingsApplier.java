// Stand-in for the media3 step that applies the default settings to a playlist.
package app.player;

import app.media.Playlist;

public final class PlayerSettingsApplier {
    private PlayerSettingsApplier() {
    }

    public static Playlist apply(Playlist playlist) {
        playlist.configured = true;
        return playlist;
    }
}
