// Stand-in for the media player's AdaptiveTrackSelection (obfuscated, an Android library): keeps its checkpoints.
package E1;

import com.google.common.collect.ImmutableList;

import j1.i0_2;

import java.util.List;

public class b_2 extends c {
    public final ImmutableList<a_2> checkpoints;

    /**
     * Type, meter and the three durations are ignored here; the library's adaptive selection keeps
     * them and uses them to choose tracks.
     */
    public b_2(i0_2 group, int[] tracks, int type, G1.f meter, long minDurationForQualityIncreaseMs,
            long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs,
            ImmutableList<a_2> checkpoints) {
        super(group, tracks);
        this.checkpoints = checkpoints;
    }

    /** Each present builder gets a checkpoint of the summed bitrates and its own group's bitrate. */
    public static void f(List<ImmutableList.Builder<a_2>> builders, long[] bitrates) {
        long total = 0;
        for (long bitrate : bitrates) {
            total += bitrate;
        }
        for (int i = 0; i < builders.size(); i++) {
            ImmutableList.Builder<a_2> builder = builders.get(i);
            if (builder != null) {
                builder.add(new a_2(total, bitrates[i]));
            }
        }
    }
}
