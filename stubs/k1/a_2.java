// Stand-in for the media player's AdPlaybackState.AdGroup (obfuscated, an Android library).
package k1;

import android.net.Uri;

import com.netease.nimlib.v2.k.p_2;

public class a_2 implements G0.h {
    public static final G0.g h = new p_2(13);

    /** The group's time in microseconds. */
    public final long a;
    /** The ad count, -1 when unknown. */
    public final int b;
    public final Uri[] c;
    /** The ad states. */
    public final int[] d;
    /** The ad durations in microseconds. */
    public final long[] e;
    /** The content resume offset in microseconds. */
    public final long f;
    /** Whether the ads are inserted on the server. */
    public final boolean g;

    public a_2(long timeUs, int count, int[] states, Uri[] uris, long[] durationsUs, long contentResumeOffsetUs,
            boolean isServerSideInserted) {
        // Nothing checks that states and uris have the same length, which the real AdGroup
        // enforces.
        this.a = timeUs;
        this.b = count;
        this.d = states;
        this.c = uris;
        this.e = durationsUs;
        this.f = contentResumeOffsetUs;
        this.g = isServerSideInserted;
    }
}
