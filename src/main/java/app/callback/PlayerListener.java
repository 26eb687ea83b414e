/*
 * Callback that receives the current track groups together with the selection made for each
 * renderer.
 */
package app.callback;

import app.dispatch.SelectionArray;

import media.FormatGroup;

public interface PlayerListener {
    void onTracksChanged(FormatGroup[] trackGroups, SelectionArray selections);
}
