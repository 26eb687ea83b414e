// Stand-in for the media library's VideoSize: the type only.
package androidx.media3.common;

public class VideoSize {
}
