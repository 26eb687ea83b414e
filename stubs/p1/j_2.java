// Stand-in for the media player's HlsMediaPlaylist (obfuscated, an Android library): the type only.
package p1;

public class j_2 {
}
