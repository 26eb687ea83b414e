// Stand-in for the media library's Composition: the type only.
package androidx.media3.transformer;

public final class Composition {
}
