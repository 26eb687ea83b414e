// Stand-in for the media player's TrackGroup (obfuscated, an Android library).
package j1;

import com.netease.nimlib.v2.k.p_2;

import G0.W_2;

public class i0_2 implements G0.h {
    public static final p_2 e = new p_2(14);

    /** The number of formats. */
    public final int a;
    /** The group id. */
    public final String b;
    public final W_2[] c;

    public i0_2(String id, W_2... formats) {
        // Unlike TrackGroup, nothing here rejects an empty format list.
        this.a = formats.length;
        this.b = id;
        this.c = formats;
    }
}
