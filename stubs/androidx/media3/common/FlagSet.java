// Stand-in for the media library's FlagSet: the type only.
package androidx.media3.common;

public class FlagSet {
}
