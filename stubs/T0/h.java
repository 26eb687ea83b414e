// Stand-in for the media player's OggSeeker (obfuscated, an Android library).
package T0;

import java.io.IOException;

public interface h {
    long a(L0.h input) throws IOException;

    L0.u createSeekMap();

    void startSeek(long targetGranule);
}
