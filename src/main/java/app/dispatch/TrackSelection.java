package app.dispatch;

/**
 * A renderer's selected tracks.
 */
public interface TrackSelection {
}
