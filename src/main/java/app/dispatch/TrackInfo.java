/*
 * Base of the audio, video and text track entries. It stores the renderer index, the track group,
 * the track's index within that group, the selection parameters and a support value, all final and
 * set once.
 */
package app.dispatch;

import media.FormatGroup;

/**
 * One track of a group as offered to the renderer at rendererIndex, with its format support.
 */
public abstract class TrackInfo {
    public final int rendererIndex;
    public final FormatGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;

    protected TrackInfo(int rendererIndex, FormatGroup group, int trackIndex, SelectionParameters parameters,
            int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
    }
}
