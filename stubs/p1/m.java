// Stand-in for the media player's HlsMultivariantPlaylist (obfuscated, an Android library): the empty playlist.
package p1;

public class m {
    public static final m n = new m();
}
