/*
 * Text track entry: the common track data plus a label, stored exactly as passed, null included.
 */
package app.dispatch;

import media.FormatGroup;

public final class TextTrackInfo extends TrackInfo {
    public final String label;

    public TextTrackInfo(int rendererIndex, FormatGroup group, int trackIndex, SelectionParameters parameters,
            int support, String label) {
        super(rendererIndex, group, trackIndex, parameters, support);
        this.label = label;
    }
}
