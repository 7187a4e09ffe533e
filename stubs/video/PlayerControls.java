// Stand-in for the web (YouTube-type) player library's default controls (player and its state tracker).
package video;

import player.VideoPlayer;

public class PlayerControls {
    public VideoPlayer player;
    public final Tracker tracker = new Tracker();

    // state 4 = playing.
    public static class Tracker {
        public int state;
    }
}
