/*
 * Immutable holder of the viewport width and height that video tracks are checked against, plus a
 * flag for whether the viewport's orientation may change.
 */
package app.dispatch;

/**
 * The viewport that video tracks are matched against. Integer.MAX_VALUE means no limit.
 */
public final class SelectionParameters {
    public final int viewportWidth;
    public final int viewportHeight;
    public final boolean viewportOrientationMayChange;

    public SelectionParameters(int viewportWidth, int viewportHeight, boolean viewportOrientationMayChange) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.viewportOrientationMayChange = viewportOrientationMayChange;
    }
}
