// Stand-in for the media player's FixedTrackSelection (obfuscated, an Android library).
package E1;

import j1.i0_2;

public class r_2 extends c {
    public r_2(i0_2 group, int[] tracks) {
        super(group, tracks);
    }
}
