/*
 * The factory's result is a BuiltFixedList, so callers cannot add or remove entries after it
 * returns.
 */
package app.dispatch;

import collect.BuiltFixedList;

import media.FormatGroup;

/**
 * Builds one track entry per track of a group, for the renderer at rendererIndex.
 */
public interface TrackInfoFactory {
    BuiltFixedList createSelection(int rendererIndex, FormatGroup trackGroups, int[] formatSupport);
}
