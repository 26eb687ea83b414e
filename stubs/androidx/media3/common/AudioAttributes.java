// Stand-in for the media library's AudioAttributes: the type only.
package androidx.media3.common;

public class AudioAttributes {
}
