// Stand-in for the media player's Id3Decoder.FramePredicate (obfuscated, an Android library).
package d1;

public interface a_2 {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
