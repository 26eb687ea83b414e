// Stand-in for the media library's Metadata: the type only.
package androidx.media3.common;

public class Metadata {
}
