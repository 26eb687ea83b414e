package app.callback;

/**
 * The track selection result that renderer configurations belong to.
 */
public final class SelectedTracks {
}
