// Stand-in for the media library's MediaItem: its URI.
package androidx.media3.common;

public final class MediaItem {
    /**
     * The library's MediaItem has no such string field; it keeps the URI as a Uri in its
     * localConfiguration.
     */
    public final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
