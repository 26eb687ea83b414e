// Stand-in for an audio stretcher interface (obfuscated, an Android library).
package V4;

import java.nio.ShortBuffer;

public interface a_2 {
    void d(ShortBuffer input, ShortBuffer output, int count);
}
