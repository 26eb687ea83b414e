// Stand-in for the media library's TrackSelectionParameters: the type only.
package androidx.media3.common;

public class TrackSelectionParameters {
}
