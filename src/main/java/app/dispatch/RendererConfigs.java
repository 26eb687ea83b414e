/*
 * Holds per-renderer configs and track selections, indexed by renderer position, and compares them
 * one index at a time.
 */
package app.dispatch;

import app.callback.RendererConfig;
import app.callback.SelectedTracks;

import util.CommonUtil;

public final class RendererConfigs {
    public final RendererConfig[] renderers;
    public final int rendererCount;
    public final TrackSelection[] formats;
    public final SelectedTracks trackSelector;
    public final Object extra;

    public RendererConfigs(RendererConfig[] renderers, TrackSelection[] formats, SelectedTracks trackSelector, SelectionInfo extra) {
        this.renderers = renderers;
        // The formats array is cloned, so later writes to the caller's array do not reach this
        // copy; the renderers array is shared, not copied.
        this.formats = formats.clone();
        this.trackSelector = trackSelector;
        this.extra = extra;
        rendererCount = renderers.length;
    }

    public final boolean isRendererEqual(RendererConfigs rc, int rendererIndex) {
        // Returns false for a null rc. Otherwise both entries at the index must compare equal, and
        // the index must be valid in both objects.
        return rc != null &&
                CommonUtil.areEqual(renderers[rendererIndex], rc.renderers[rendererIndex])
                && CommonUtil.areEqual(formats[rendererIndex], rc.formats[rendererIndex]);
    }

    public final boolean hasRenderer(int index) {
        // A null entry marks a renderer position that has no config.
        return renderers[index] != null;
    }
}
