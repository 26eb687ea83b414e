// Stand-in for the media player's SeekMap.Unseekable (obfuscated, an Android library): keeps its duration.
package L0;

public class p_2 implements u {
    public final long a;

    public p_2(long durationUs) {
        this.a = durationUs;
    }
}
