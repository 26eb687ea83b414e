/*
 * The varargs array is stored without copying, so index i of selections belongs to renderer i.
 */
package app.dispatch;

/**
 * The selections of all renderers, one slot per renderer.
 */
public final class SelectionArray {
    public final TrackSelection[] selections;

    public SelectionArray(TrackSelection... selections) {
        this.selections = selections;
    }
}
