// Stand-in for the media library's CueGroup: the type only.
package androidx.media3.common.text;

public class CueGroup {
}
