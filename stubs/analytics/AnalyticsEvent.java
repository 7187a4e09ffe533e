// Stand-in for a media3 analytics listener event (kind selects the callback).
package analytics;

public class AnalyticsEvent {
    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
