// Stand-in for the media player's SampleQueue.SharedSampleMetadata (obfuscated, an Android library).
package j1;

public class W_2 {
    /** A held reference that is let go once the sample is done. */
    public interface a {
        void release();
    }

    public final a b;

    public W_2(a reference) {
        this.b = reference;
    }
}
