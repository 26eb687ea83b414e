// Stand-in for an audio processor interface (obfuscated, an Android library).
package I4;

import java.nio.ShortBuffer;

public interface a_2 {
    void m(ShortBuffer input, ShortBuffer output);

    int h(int value);
}
