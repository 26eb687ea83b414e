/*
 * Adds a track's width and height to the superclass, whose constructor gets the bitrate and a null
 * first argument.
 */
package app.callback;

/**
 * A track's format: its size and, through the player's format, its bitrate. A side of -1 is
 * unknown.
 */
public class MediaFormat extends G0.W_2 {
    public final int width;
    public final int height;

    public MediaFormat(int width, int height, int bitrate) {
        super(null, bitrate);
        this.width = width;
        this.height = height;
    }

    /** width * height, or -1 when a side is unknown. */
    public int getPixelCount() {
        // Example: 1280 by 720 gives 921600, while -1 by 720 gives -1 instead of -720.
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
