// Stand-in for the media player's ExoTrackSelection.Definition (obfuscated, an Android library).
package E1;

import j1.i0_2;

public class p_2 {
    public final i0_2 a;
    /** The selected track indices in the group. */
    public final int[] b;
    /** The selection type. */
    public final int c;

    public p_2(i0_2 group, int[] tracks, int type) {
        this.a = group;
        this.b = tracks;
        this.c = type;
    }
}
