// Stand-in for the media player's AdaptiveTrackSelection.AdaptationCheckpoint (obfuscated, an Android library).
package E1;

public class a_2 {
    /** The total bandwidth of all groups at this point. */
    public final long a;
    /** The bandwidth given to this group at this point. */
    public final long b;

    public a_2(long totalBandwidth, long allocatedBandwidth) {
        this.a = totalBandwidth;
        this.b = allocatedBandwidth;
    }
}
