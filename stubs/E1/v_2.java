// Stand-in for the media player's Format creator (obfuscated, an Android library): rebuilds the id.
package E1;

import android.os.Bundle;

import G0.W_2;

public class v_2 implements G0.g {
    /** The id is under key "0"; the bundle carries no bitrate here, so it reads as unknown (-1). */
    @Override
    public W_2 fromBundle(Bundle bundle) {
        return new W_2(bundle.getString(Integer.toString(0, 36)), -1);
    }
}
