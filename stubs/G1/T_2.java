// Stand-in for the media player's ParsingLoadable.Parser (obfuscated, an Android library).
package G1;

import android.net.Uri;

import java.io.IOException;

public interface T_2 {
    Object o(Uri uri, p_2 stream) throws IOException;
}
