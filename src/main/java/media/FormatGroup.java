/*
 * Keeps a typed view of the formats it passes to its superclass, with their count fixed at
 * construction.
 */
package media;

import app.callback.MediaFormat;

/**
 * A group of track formats; it is the player's track group, with the formats typed.
 */
public class FormatGroup extends j1.i0_2 {
    public final int length;
    /** The same array as c. */
    public final MediaFormat[] formats;

    public FormatGroup(MediaFormat... formats) {
        super("", formats);
        this.length = formats.length;
        // The varargs array itself is kept, so an array passed explicitly and changed later also
        // changes formats; with no arguments, length is 0.
        this.formats = formats;
    }
}
