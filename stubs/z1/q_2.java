// Stand-in for media3-session MediaSession.MediaItemsWithStartPosition.
package z1;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    public final List mediaItems;
    public final int startIndex;
    public final long startPositionMs;

    public q_2(List mediaItems, int startIndex, long startPositionMs) {
        // Null becomes an empty list here; media3 instead copies the list into an ImmutableList.
        this.mediaItems = mediaItems == null ? new ArrayList() : mediaItems;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }
}
