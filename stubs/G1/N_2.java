// Stand-in for the media player's Loader.Loadable (obfuscated, an Android library).
package G1;

import java.io.IOException;

public interface N_2 {
    void cancelLoad();

    void load() throws IOException;
}
