// Stand-in for the media player's HlsPlaylistParserFactory (obfuscated, an Android library).
package p1;

import G1.T_2;

public interface q_2 {
    T_2 createPlaylistParser();

    T_2 e(m multivariantPlaylist, j_2 previousMediaPlaylist);
}
