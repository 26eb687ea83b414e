// Stand-in for the media player's HlsPlaylistParser (obfuscated, an Android library); its parsing is unknown: answers null.
package p1;

import android.net.Uri;

import G1.T_2;

public class p_2 implements T_2 {
    public final m a;
    public final j_2 b;

    public p_2(m multivariantPlaylist, j_2 previousMediaPlaylist) {
        this.a = multivariantPlaylist;
        this.b = previousMediaPlaylist;
    }

    /**
     * Always null here; the media player's parser returns the parsed playlist.
     */
    @Override
    public Object o(Uri uri, G1.p_2 stream) {
        return null;
    }
}
