// Stand-in for the media player's AnalyticsListener: the types only.
package androidx.media3.exoplayer.analytics;

public interface AnalyticsListener {
    class EventTime {
    }
}
