/*
 * Wraps the playback's track groups. The varargs array is stored as passed, not copied.
 */
package app.callback;

import media.FormatGroup;

public final class PlaybackInfo {
    public final FormatGroup[] trackGroups;

    public PlaybackInfo(FormatGroup... trackGroups) {
        this.trackGroups = trackGroups;
    }
}
