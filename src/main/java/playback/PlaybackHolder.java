package playback;

import android.media.MediaPlayer;

/** Holds the radio station player shared between RadioActivity and its helpers. */
public class PlaybackHolder {
    public MediaPlayer player;
}
