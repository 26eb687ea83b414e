// Stand-in for the media player's DefaultAnalyticsCollector (its obfuscated event lambdas); bodies unknown: no-ops.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

/**
 * Each method here has an empty body, so no listener hears any event in this stub, unlike the
 * media library, whose collector passes each event on to the listener.
 */
public class DefaultAnalyticsCollector {
    public static void A(DefaultAnalyticsCollector collector, Player player, AnalyticsListener listener, FlagSet flags) {
    }

    public static void I(AnalyticsListener.EventTime t, PlaybackParameters p, AnalyticsListener l) {
    }

    public static void a(AnalyticsListener.EventTime t, TrackSelectionParameters p, AnalyticsListener l) {
    }

    public static void d0(AnalyticsListener.EventTime t, Player.Commands c, AnalyticsListener l) {
    }

    public static void h(AnalyticsListener.EventTime t, AudioAttributes a, AnalyticsListener l) {
    }

    public static void E(AnalyticsListener.EventTime t, Metadata m, AnalyticsListener l) {
    }

    public static void v(AnalyticsListener.EventTime t, Tracks tracks, AnalyticsListener l) {
    }

    public static void M(AnalyticsListener.EventTime t, List<?> cues, AnalyticsListener l) {
    }

    public static void w(AnalyticsListener.EventTime t, DeviceInfo d, AnalyticsListener l) {
    }

    public static void o(AnalyticsListener.EventTime t, VideoSize s, AnalyticsListener l) {
    }

    public static void l0(AnalyticsListener.EventTime t, CueGroup c, AnalyticsListener l) {
    }
}
