// Stand-in for the media player's BaseTrackSelection (obfuscated, an Android library): the group and its tracks.
package E1;

import j1.i0_2;

public abstract class c implements q_2 {
    public final i0_2 group;
    public final int[] tracks;

    protected c(i0_2 group, int[] tracks) {
        this.group = group;
        // Tracks are kept in the order passed here; the library's base selection sorts them by
        // descending bitrate.
        this.tracks = tracks;
    }
}
