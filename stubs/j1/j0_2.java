// Stand-in for the media player's TrackGroupArray (obfuscated, an Android library).
package j1;

public class j0_2 implements G0.h {
    public static final j0_2 d = new j0_2();

    /** The number of groups. */
    public final int a;
    public final i0_2[] b;

    public j0_2(i0_2... groups) {
        this.a = groups.length;
        this.b = groups;
    }
}
