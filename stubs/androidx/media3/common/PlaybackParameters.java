// Stand-in for the media library's PlaybackParameters: the type only.
package androidx.media3.common;

public class PlaybackParameters {
}
