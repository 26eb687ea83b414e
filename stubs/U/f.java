// Stand-in for a metadata-retriever source setter (obfuscated, an Android library).
package U;

import android.media.MediaMetadataRetriever;

public interface f {
    void r(MediaMetadataRetriever retriever, Object source);
}
