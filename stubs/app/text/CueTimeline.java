// Stand-in for media3's text Subtitle.
package app.text;

import java.util.List;

public interface CueTimeline {
    int nextEventIndex(long timeUs);

    long eventTime(int index);

    int eventCount();

    List cuesAt(long timeUs);
}
