// Stand-in for the media library's ExportResult: the type only.
package androidx.media3.transformer;

public final class ExportResult {
}
