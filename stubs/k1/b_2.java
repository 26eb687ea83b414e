// Stand-in for the media player's AdPlaybackState (obfuscated, an Android library).
package k1;

public class b_2 implements G0.h {
    public final a_2[] a;
    /** The ad resume position in microseconds. */
    public final long b;
    /** The content duration in microseconds. */
    public final long c;
    /** The count of ad groups removed from the front. */
    public final int d;

    public b_2(a_2[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.a = adGroups;
        this.b = adResumePositionUs;
        this.c = contentDurationUs;
        this.d = removedAdGroupCount;
    }
}
