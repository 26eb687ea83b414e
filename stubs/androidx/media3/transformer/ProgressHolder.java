// Stand-in for the media library's ProgressHolder: a percentage.
package androidx.media3.transformer;

public final class ProgressHolder {
    public int progress;
}
