// Stand-in for the media3 player state a PlaybackController is built over.
package app.state;

public class PlaybackState {
}
