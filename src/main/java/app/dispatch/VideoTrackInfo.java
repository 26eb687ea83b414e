/*
 * Video track entry: the common track data plus maxResolution and initialMatch, both worked out by
 * the caller and stored unchanged.
 */
package app.dispatch;

import media.FormatGroup;

public final class VideoTrackInfo extends TrackInfo {
    public final int maxResolution;
    /** Whether the track fits the viewport limit. */
    public final boolean initialMatch;

    public VideoTrackInfo(int rendererIndex, FormatGroup group, int trackIndex, SelectionParameters parameters,
            int support, int maxResolution, boolean initialMatch) {
        super(rendererIndex, group, trackIndex, parameters, support);
        this.maxResolution = maxResolution;
        this.initialMatch = initialMatch;
    }
}
