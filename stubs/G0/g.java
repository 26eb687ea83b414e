// Stand-in for the media player's Bundleable.Creator (obfuscated, an Android library).
package G0;

import android.os.Bundle;

public interface g {
    h fromBundle(Bundle bundle);
}
