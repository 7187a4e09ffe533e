// Stand-in for media3's DefaultAnalyticsCollector.
package analytics;

import java.util.ArrayList;

public class PlaybackAnalyticsCollector {
    public static class ListenerSet {
        public final ArrayList<Object> events = new ArrayList<>();
        public boolean released;

        public void release() {
            released = true;
            events.clear();
        }
    }

    public final ListenerSet listeners = new ListenerSet();

    public Object currentEventTime() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /**
     * Only stores the event; media3 calls listeners with it.
     */
    public void sendEvent(Object eventTime, int eventFlag, AnalyticsEvent event) {
        if (!listeners.released) listeners.events.add(event);
    }
}
