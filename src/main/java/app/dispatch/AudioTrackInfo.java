/*
 * Audio track entry: the common track data plus a boolean flag, passed through the constructor
 * unchanged.
 */
package app.dispatch;

import media.FormatGroup;

public final class AudioTrackInfo extends TrackInfo {
    public final boolean flag;

    public AudioTrackInfo(int rendererIndex, FormatGroup group, int trackIndex, SelectionParameters parameters,
            int support, boolean flag) {
        super(rendererIndex, group, trackIndex, parameters, support);
        this.flag = flag;
    }
}
