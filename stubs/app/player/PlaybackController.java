// Stand-in for a media3 player controller built from a state and a playlist.
package app.player;

import app.media.Playlist;
import app.state.PlaybackState;

public class PlaybackController {
    public final PlaybackState state;
    public final Playlist playlist;

    public PlaybackController(PlaybackState state, Playlist playlist) {
        this.state = state;
        this.playlist = playlist;
    }
}
