// Stand-in for media3's ExoPlayerImpl as the forwarding wrapper uses it (a plain in-memory playlist).
package t0;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import l0.I_2;
import l0.e_2;

public class Z_2 {
    public static class Internal {
        public int releases;

        public void o1() {
            releases++;
        }
    }

    public final ArrayList<Object> items = new ArrayList<>();
    public int index;
    public long positionMs;
    public float volume = 1f;
    public e_2 audioAttributes;
    public final Internal F = new Internal();

    // seekTo(index, command, positionMs, repeatingCurrent)
    public void A0(int mediaItemIndex, int command, long positionMs, boolean repeatCurrent) {
        index = mediaItemIndex;
        // Maps TIME_UNSET to 0, whereas ExoPlayerImpl seeks to the item's default position.
        positionMs = positionMs == -9223372036854775807L ? 0 : positionMs;
        this.positionMs = positionMs;
    }

    /**
     * Ignores handleAudioFocus, which ExoPlayerImpl uses to manage audio focus.
     */
    public void E0(e_2 attributes, boolean handleAudioFocus) {
        audioAttributes = attributes;
    }

    public Looper Y() {
        return Looper.getMainLooper();
    }

    public void Z(I_2 mediaItem) {
        items.clear();
        items.add(mediaItem);
        index = 0;
        positionMs = 0;
    }

    public void p(int mediaItemIndex, long positionMs) {
        A0(mediaItemIndex, 10, positionMs, false);
    }

    public void L0(int index, List mediaSources) {
        items.addAll(Math.min(index, items.size()), mediaSources);
    }

    public float t0() {
        return volume;
    }

    // verifyApplicationThread
    public void M0() {
    }

    public void y(I_2 mediaItem, long startPositionMs) {
        Z(mediaItem);
        positionMs = startPositionMs;
    }

    public void e0(int fromIndex, int toIndex) {
        items.subList(fromIndex, Math.min(toIndex, items.size())).clear();
    }

    public void S0(int fromIndex, int toIndex, List mediaItems) {
        e0(fromIndex, toIndex);
        items.addAll(fromIndex, mediaItems);
    }
}
