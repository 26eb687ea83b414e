// Stand-in for the media player's Format (obfuscated, an Android library): id and bitrate.
package G0;

public class W_2 implements h {
    public static final E1.v_2 H = new E1.v_2();

    /** The format id. */
    public final String a;
    /** The bitrate in bits per second. */
    public final int h;

    public W_2(String id, int bitrate) {
        this.a = id;
        this.h = bitrate;
    }
}
