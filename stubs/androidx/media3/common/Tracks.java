// Stand-in for the media library's Tracks: the type only.
package androidx.media3.common;

public class Tracks {
}
