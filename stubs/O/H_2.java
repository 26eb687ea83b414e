// Stand-in for a media-extractor source setter (obfuscated, an Android library).
package O;

import android.media.MediaExtractor;

import java.io.IOException;

public interface H_2 {
    void p(MediaExtractor extractor, Object source) throws IOException;
}
